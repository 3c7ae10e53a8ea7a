package unnamed;

/** Stand-in for a Firebase measurement internal. */
public class ServiceContext {
    public static void checkStateNotNull(Object p0) { }
}
