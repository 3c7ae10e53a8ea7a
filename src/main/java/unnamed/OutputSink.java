package unnamed;

/** The slideshow editor screen as its presenter and the bottom bar's helpers see it (EditorView). */
public interface OutputSink {
}
