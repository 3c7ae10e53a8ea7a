package unnamed;

/** Stand-in for an ads SDK internal. */
public class DeviceInfo {
    public static String getDeviceId() { return null; }
}
