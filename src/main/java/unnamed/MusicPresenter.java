package unnamed;

/** Presenter of the music list screen. */
public interface MusicPresenter {
}
