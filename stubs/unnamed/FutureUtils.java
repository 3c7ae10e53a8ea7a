package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for an ads SDK internal. */
public class FutureUtils {
    public static ListenableTask transform(ListenableTask input, Object function, Executor executor) { return input; }
}
