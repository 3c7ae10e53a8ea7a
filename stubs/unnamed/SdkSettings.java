package unnamed;

/** Stand-in for an ads SDK internal. */
public class SdkSettings extends SettingsHolder {
    public boolean isEnabled() { return false; }
}
