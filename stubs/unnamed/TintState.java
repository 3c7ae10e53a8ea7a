package unnamed;

/** Stand-in for an AppCompat internal. */
public class TintState {
    public boolean hasTintList;
    public boolean hasTintMode;
    public android.content.res.ColorStateList tintList;
    public android.graphics.PorterDuff.Mode tintMode;
    /**
     * Does nothing here, unlike AppCompat's tint info, which resets the list, mode and both flags.
     */
    public void clear() { }
}
