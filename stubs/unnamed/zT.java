package unnamed;

/** Stand-in for an ads SDK internal (the start action of a listener set). */
public class zT {
    public static QS.Action a;
}
