package unnamed;

/** Stand-in for an ads SDK internal (a one-argument function). */
public interface ObjectFunction {
    Object apply(Object input);
}
