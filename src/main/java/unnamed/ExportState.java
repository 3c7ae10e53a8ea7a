package unnamed;

/**
 * Presenter base over an OutputSink; each subclass decides what refresh reloads.
 */
public abstract class ExportState extends BasePresenter2<OutputSink> {

    public abstract void refresh();
}
