package unnamed;

/** Base type of the screens' presenters. */
public abstract class BasePresenter {
}
