package unnamed;

/** Stand-in for an ads SDK internal (the method-kind switch map of its lite messages). */
public class YS {
    public static final int[] a = {1, 2, 3, 4, 5, 6, 7};
}
