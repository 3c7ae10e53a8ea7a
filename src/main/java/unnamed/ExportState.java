package unnamed;

/**
 * Presenter base of the editor; each subclass decides what cancelTasks stops.
 */
public abstract class ExportState extends ViewPresenter<BaseMvpFragment> {

    public abstract void cancelTasks();
}
