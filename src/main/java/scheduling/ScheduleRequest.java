package scheduling;

/** A unit of work to schedule: the task to run. */
public class ScheduleRequest {
    public final Runnable task;

    public ScheduleRequest(Runnable task) {
        this.task = task;
    }
}
