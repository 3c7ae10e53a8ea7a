package unnamed;

/** Stand-in for a Firebase measurement internal. */
public class uLa {
    public String a;
    public String b;
    public long c;
}
