package unnamed;

/** Presenter base for screens that run FFmpeg commands: getContext() is the view they report to. */
public abstract class FFmpegTaskQueue extends ViewPresenter<ExportProcessor> {
    public ExportProcessor getContext() {
        return getView();
    }
}
