package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for an ads SDK internal. */
public class eK {
    public static Executor d;
}
