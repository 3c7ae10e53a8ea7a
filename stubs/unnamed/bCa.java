package unnamed;

/** Stand-in for a Firebase measurement internal (a string filter's match kind). */
public class bCa {
    public enum a { REGEXP, BEGINS_WITH, ENDS_WITH, PARTIAL, EXACT, IN_LIST }
}
