package unnamed;

/** The music list screen as its presenter sees it. */
public interface MusicView {
}
