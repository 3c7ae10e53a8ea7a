package unnamed;

/** Stand-in for a Firebase measurement internal. */
public class ServiceComponent {
    public final ServiceContext studioEvents;
    public ServiceComponent(ServiceContext p0) { studioEvents = p0; }
    public void onStart() { }
    public void onStop() { }
}
