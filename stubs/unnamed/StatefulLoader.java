package unnamed;

/** Stand-in for an ads SDK internal. */
public class StatefulLoader {
    public int state;
    public void advance() { }
}
