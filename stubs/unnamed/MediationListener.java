package unnamed;

/** Stand-in for an ads SDK internal. */
public class MediationListener {
    public void setListener(Object listener) {}
}
