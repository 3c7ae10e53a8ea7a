package unnamed;

/** Stand-in for a Firebase measurement internal. */
public class FJa {
    public Object c;
    public void v() { }
}
