package unnamed;

/** Tells whether the screen wants the light status bar. */
public interface StatusBarStyle {
    boolean shouldUseLightStatusBar();
}
