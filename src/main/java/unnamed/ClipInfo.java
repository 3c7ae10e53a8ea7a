package unnamed;

/** One overlay image of the export: where it lies on the 480-wide frame and when it shows (ms). */
public final class ClipInfo {
    public final int x;
    public final int y;
    public final String path;
    public final int width;
    public final int height;
    public final boolean isSticker;
    public final long startTime;
    public final long endTime;

    public ClipInfo(int x, int y, String path, int width, int height, boolean isSticker, long startTime, long endTime) {
        this.x = x;
        this.y = y;
        this.path = path;
        this.width = width;
        this.height = height;
        this.isSticker = isSticker;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
