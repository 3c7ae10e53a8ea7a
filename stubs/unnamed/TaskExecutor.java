package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for an ads SDK internal (a shared executor). */
public class TaskExecutor implements Executor {
    @Override
    public void execute(Runnable task) {}
}
