package unnamed;

/** Stand-in for a Firebase measurement internal. */
public class ServiceComponent {
    public final ServiceContext serviceContext;
    public ServiceComponent(ServiceContext p0) { serviceContext = p0; }
    public void onStart() { }
    public void onStop() { }
}
