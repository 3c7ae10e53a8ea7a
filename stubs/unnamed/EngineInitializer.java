package unnamed;

/** Stand-in for an ads SDK internal. */
public class EngineInitializer {
    public EngineInitializer(WebEngineController p0) {}
}
