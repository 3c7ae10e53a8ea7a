package unnamed;

/** Presenter base for screens that run FFmpeg commands: getContext() is the view they report to. */
public abstract class FFmpegPresenter extends ViewPresenter<ProgressView> {
    public ProgressView getContext() {
        return getView();
    }
}
