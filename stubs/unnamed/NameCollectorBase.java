package unnamed;

import java.util.HashSet;

/** Stand-in for an AppCompat internal. */
public class NameCollectorBase {
    public static int defaultPriority;
    public void collectNames(HashSet<String> p0) { }
}
