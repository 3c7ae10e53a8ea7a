package unnamed;

/** Stand-in for a Firebase measurement internal. */
public class yLa {
    public void a(Object p0) { }
    public void h() { }
    public void v() { }
}
