/*
 * Receives FFmpeg statistics updates, logs each one, and turns elapsed time into a percentage that
 * it publishes through the owning FFmpegTask.
 */
package unnamed;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

public final class StatisticsListener implements StatisticsCallback {
    public final FFmpegRunner.FFmpegTask task;

    @Override
    public final void apply(Statistics statistics) {
        Logger logger = Logger.INSTANCE;
        Intrinsics.a(statistics, "newStatistics");
        logger.log("frame: " + statistics.getVideoFrameNumber() + "  time: " + statistics.getTime() + "  speed = " + statistics.getSpeed() + " quality = " + statistics.getVideoQuality());
        if (this.task.getShowProgress()) {
            // The fraction is computed in floating point and truncated by the int cast: time 15000
            // of a 60000 duration gives 0.25 * 100 = 25.
            int progress = (int) ((float) statistics.getTime() / this.task.getTotalDuration() * 100);
            // If the finished flag is set, it is cleared and this update's progress is dropped, so
            // the first update after the flag is set publishes nothing.
            if (this.task.getFinished()) {
                this.task.setFinished(false);
            } else {
                this.task.publish(new Integer[]{Integer.valueOf(progress)});
            }
        }
    }

    public StatisticsListener(FFmpegRunner.FFmpegTask task) {
        this.task = task;
    }
}
