package unnamed;

/** Stand-in for a Firebase measurement internal (a filter's comparison kind). */
public class _Ba {
    public enum b { LESS_THAN, GREATER_THAN, EQUAL, BETWEEN }
}
