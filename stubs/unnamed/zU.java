package unnamed;

/** Stand-in for an ads SDK internal (the stop action of a listener set). */
public class zU {
    public static void a(Object listener) {}
}
