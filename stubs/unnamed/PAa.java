package unnamed;

/** Stand-in for an ads SDK internal. */
public class PAa {
    public static FAa Zc;
    public static FAa<Long> jb;
}
