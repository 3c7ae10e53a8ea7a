package unnamed;

/** Stand-in for an ads SDK internal. */
public class AdRequestBundle {
    public Settings settings;

    public static class Settings {
        public Params params;
    }

    public static class Params {
        public String adUnitId;
    }
}
