package unnamed;

/** A CommandRunner listener that takes the parsed encode progress. */
public interface ProgressReporter {
}
