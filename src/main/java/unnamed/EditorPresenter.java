package unnamed;

/**
 * Presenter base of the editor; each subclass decides what cancelTasks stops.
 */
public abstract class EditorPresenter extends ViewPresenter<BaseMvpFragment> {

    public abstract void cancelTasks();
}
