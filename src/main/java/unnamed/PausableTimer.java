/*
 * Timeout timer that can be paused and resumed. schedule cancels any pending task and arms a new
 * one on the executor, recording its absolute deadline. onPause cancels the task and keeps the
 * time left, and onResume re-arms it with that time. The deadline, remaining time, paused flag and
 * pending future are shared state guarded by this object's monitor.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PausableTimer extends ListenerSet<TimerTarget> {

    /**
     * Absolute clock time in milliseconds at which the pending task fires, or -1 before the first
     * schedule.
     */
    public long deadline = -1L;

    /**
     * Time left, captured at pause or requested while paused. Values of zero or below mean nothing
     * is resumed.
     */
    public long remainingMillis = -1L;

    public boolean paused = false;

    public final ScheduledExecutorService executor;

    public final TimeSource clock;

    public ScheduledFuture<?> scheduledFuture;

    public PausableTimer(ScheduledExecutorService scheduledExecutorService, TimeSource timeSource) {
        // Starts with an empty listener set.
        super(Collections.emptySet());
        this.executor = scheduledExecutorService;
        this.clock = timeSource;
    }

    /**
     * Clears the pause and fires at once, replacing any pending task. The remaining time is left
     * as it was.
     */
    public final synchronized void triggerNow() {
        this.paused = false;
        schedule(0L);
    }

    /**
     * Delivers onTimeout to the registered targets through the inherited dispatch.
     */
    public final void dispatchTimeout() {
        dispatch(TimeoutCallback::onTimeout);
    }

    public final void schedule(long j) {
        synchronized (this) {
            if (!(this.scheduledFuture == null || this.scheduledFuture.isDone())) {
                // cancel(true) may interrupt a task that is already running.
                this.scheduledFuture.cancel(true);
            }
            TimeSource timeSource = this.clock;
            // For example, a current time of 10000 and j of 5000 give a deadline of 15000.
            this.deadline = ((DefaultTimeSource) timeSource).currentMillis() + j;
            this.scheduledFuture = this.executor.schedule(new TimeoutTask(this, null), j, TimeUnit.MILLISECONDS);
        }
    }

    // Only moves the deadline earlier; while paused the shorter remaining time is kept for resume.
    public final void scheduleAfterSeconds(int i) {
        synchronized (this) {
            // Zero or negative seconds are ignored.
            if (i > 0) {
                // For example, 5 seconds becomes 5000 ms. While running, a deadline 8000 ms away
                // is rescheduled to 5000, a deadline 3000 ms away is kept, and a deadline already
                // past is always rescheduled.
                long toMillis = TimeUnit.SECONDS.toMillis((long) i);
                if (this.paused) {
                    if (toMillis < this.remainingMillis || this.remainingMillis <= 0) {
                        this.remainingMillis = toMillis;
                    }
                } else if (((DefaultTimeSource) this.clock).currentMillis() > this.deadline || this.deadline - ((DefaultTimeSource) this.clock).currentMillis() > toMillis) {
                    schedule(toMillis);
                }
            }
        }
    }

    public final void onPause() {
        synchronized (this) {
            if (!this.paused) {
                // With no task, or one already cancelled, there is nothing to keep. A task that
                // already ran still yields the deadline minus now, which is zero or negative and
                // so is not resumed.
                if (this.scheduledFuture == null || this.scheduledFuture.isCancelled()) {
                    this.remainingMillis = -1;
                } else {
                    this.scheduledFuture.cancel(true);
                    this.remainingMillis = this.deadline - ((DefaultTimeSource) this.clock).currentMillis();
                }
                this.paused = true;
            }
        }
    }

    public final synchronized void onResume() {
        if (this.paused) {
            // A time left at pause, or asked for while paused, is scheduled when no task is pending.
            if (this.remainingMillis > 0 && (this.scheduledFuture == null || this.scheduledFuture.isDone())) {
                schedule(this.remainingMillis);
            }
            this.paused = false;
        }
    }
}
