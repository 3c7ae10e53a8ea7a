/*
 * Runnable that, when run, passes its task to TaskDispatcher.dispatch on KeyConstants.executor
 * instead of on the calling thread.
 */
package unnamed;

public final class PostedRunnable implements Runnable {
    public final TaskDispatcher owner;
    public final Runnable task;

    @Override
    public final void run() {
        // Copying the fields into locals means the lambda captures only the dispatcher and the
        // task.
        TaskDispatcher dispatcher = this.owner;
        Runnable runnable = this.task;
        KeyConstants.executor.execute(() -> dispatcher.dispatch(runnable));
    }

    public PostedRunnable(TaskDispatcher dispatcher, Runnable runnable) {
        this.owner = dispatcher;
        this.task = runnable;
    }
}
