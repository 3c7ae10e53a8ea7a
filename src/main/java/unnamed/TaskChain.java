/*
 * Runs a list of Lla tasks in sequence on the executor. Each stage takes the previous future and
 * routes Throwable failures to a yQ built on the handler. It then passes any non-null result to
 * handler.a and returns Nz.a over the next task, with a PAa.jb millisecond value and the
 * scheduler. A CQ receives the final future; an empty or null list runs a zQ instead. startCleanup
 * hands an AQ to eK.d.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskChain {
  public final Lla<vQ> fallback;
  public final Executor executor;
  public volatile boolean running = true;
  public final ScheduledExecutorService scheduler;

  public TaskChain(Executor executor,
                   ScheduledExecutorService scheduler, Lla<vQ> fallbackTask) {
    this.executor = executor;
    this.scheduler = scheduler;
    this.fallback = fallbackTask;
  }

  public final void chainTasks(List<? extends Lla<? extends mQ>> list, Ela<mQ> handler) {
    if (list != null && !list.isEmpty()) {
      Iterator<? extends Lla<? extends mQ>> it = list.iterator();
      Lla future = Nz.c(null);
      while (it.hasNext()) {
        // next is a fresh local on each iteration, so each stage's lambda captures its own task
        // rather than the last one.
        Lla next = it.next();
        future = hla.a(
                Nz.a(future, Throwable.class,
                        new yQ(handler), executor), (qla<mQ, Object>) result -> {
                  if (result != null) {
                    handler.a(result);
                  }
                  FAa<Long> jb = PAa.jb;
                  return Nz.a(next,
                          _ya.a.g.a(jb).longValue(), TimeUnit.MILLISECONDS,
                          scheduler);
                }, executor);
      }
      Nz.a(future, new CQ(this, handler), this.executor);
      return;
    }
    this.executor.execute(new zQ(handler));
  }

  public final void startCleanup() {
    eK.d.execute(new AQ(this));
  }
}
