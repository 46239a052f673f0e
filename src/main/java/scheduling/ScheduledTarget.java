package scheduling;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Runs scheduled requests on the given executor and keeps the channel each was scheduled for. */
public class ScheduledTarget {
    public final List<app.camera.PigeonChannel> channels = new ArrayList<>();

    public void schedule(ScheduleRequest request, Executor executor, app.camera.PigeonChannel channel) {
        channels.add(channel);
        executor.execute(request.task);
    }
}
