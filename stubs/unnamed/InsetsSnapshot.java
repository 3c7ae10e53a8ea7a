package unnamed;

/** Stand-in for AndroidX's WindowInsetsCompat as AppCompat's delegate sees it. */
public class InsetsSnapshot {
    public int getBottomInset() { return 0; }
    public int getLeftInset() { return 0; }
    public int getRightInset() { return 0; }
    public int getTopInset() { return 0; }
    public InsetsSnapshot withInsets(int left, int top, int right, int bottom) { return this; }
}
