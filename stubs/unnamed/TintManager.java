package unnamed;

/** Stand-in for an AppCompat internal. */
public class TintManager {
    public static void applyTint(android.graphics.drawable.Drawable p0, TintState p1, int[] p2) { }
}
