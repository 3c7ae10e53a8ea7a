package unnamed;

/** Stand-in for a Firebase measurement internal. */
public class GLa {
    public GLa(yLa p0, uLa p1) {}
}
