package unnamed;

import java.util.Set;
import java.util.concurrent.Executor;

/** Stand-in for an ads SDK internal. */
public class SetModule {
    public static Set createSet(ConfigSource p0, Object p1) { return null; }
    public static Set provideSet(Object p0, Object p1) { return null; }
    public static Set provideSet(ConfigSource p0, Object p1) { return null; }
    public static Set provideSet(ConfigSource p0, Executor p1) { return null; }
}
