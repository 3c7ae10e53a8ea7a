/*
 * Task-state listener that turns start, success and failure notifications into recorded events.
 * Each task key maps to a group of three events, and the one matching the notification is passed
 * to the recorder. Tasks missing from the map are ignored, and the task's string argument is never
 * used.
 */
package unnamed;

import java.util.Map;

public final class EventForwarder implements TaskStateListener {

    public Map<TaskKey, TaskEvents> eventsByTask;

    public EventRecorder recorder;

    public EventForwarder(EventRecorder eventRecorder, Map<TaskKey, TaskEvents> map) {
        this.eventsByTask = map;
        this.recorder = eventRecorder;
    }

    @Override
    public final void onTaskFailed(TaskKey taskKey, String str, Throwable th) {
        // The containsKey check means an unmapped task records nothing, without an error.
        if (this.eventsByTask.containsKey(taskKey)) {
            this.recorder.record(this.eventsByTask.get(taskKey).failureEvent);
        }
    }

    @Override
    public final void onTaskStarted(TaskKey taskKey, String str) {
        if (this.eventsByTask.containsKey(taskKey)) {
            this.recorder.record(this.eventsByTask.get(taskKey).startEvent);
        }
    }

    @Override
    public final void onTaskSucceeded(TaskKey taskKey, String str) {
        if (this.eventsByTask.containsKey(taskKey)) {
            this.recorder.record(this.eventsByTask.get(taskKey).successEvent);
        }
    }

    /**
     * Queueing has no event of its own, so nothing is recorded.
     */
    @Override
    public final void onTaskQueued(TaskKey taskKey, String str) {

    }
}
