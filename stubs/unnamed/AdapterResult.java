package unnamed;

/** Stand-in for an ads SDK internal. */
public class AdapterResult {
}
