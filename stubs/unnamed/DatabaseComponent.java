package unnamed;

/** Stand-in for a Firebase measurement internal. */
public class DatabaseComponent {
    public ServiceContext serviceContext;
}
