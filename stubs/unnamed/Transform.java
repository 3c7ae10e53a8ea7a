package unnamed;

/** Stand-in for an ads SDK internal. */
public interface Transform {
    Object apply(Object input) throws Exception;
}
