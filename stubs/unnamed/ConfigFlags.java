package unnamed;

/** Stand-in for an ads SDK internal. */
public class ConfigFlags {
    public static class Values {
        public <T> T get(ConfigFlag<T> flag) { return flag.defaultValue; }
    }

    public static ConfigFlag<String> JAVASCRIPT_ENGINE_SOURCE = new ConfigFlag<>("");
    public static ConfigFlag<Boolean> MEDIA_CONTENT_OVERRIDE_ENABLED = new ConfigFlag<>(false);
    public static ConfigFlag<Boolean> VIDEO_ASPECT_RATIO_ENABLED = new ConfigFlag<>(false);
    public static ConfigFlag<Boolean> eventForwarding = new ConfigFlag<>(false);
}
