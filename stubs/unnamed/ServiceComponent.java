package unnamed;

/** Stand-in for a Firebase measurement internal. */
public class ServiceComponent {
    public ServiceComponent(ServiceContext p0) {}
    public void onStart() { }
    public void onStop() { }
}
