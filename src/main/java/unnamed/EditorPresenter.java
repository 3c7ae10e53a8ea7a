package unnamed;

/**
 * Presenter base of the editor; each subclass decides what cancelTasks stops.
 */
public abstract class EditorPresenter extends BasePresenter2<BaseMvpFragment> {

    public abstract void cancelTasks();
}
