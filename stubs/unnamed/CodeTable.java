package unnamed;

/** Stand-in for an ads SDK internal. */
public class CodeTable {
    public static CodeTable lookup;

    public Object find(int code) { return null; }
}
