package unnamed;

public final class StatisticsListener implements StatisticsReceiver {
    public final FFmpegRunner.FFmpegTask task;

    @Override
    public final void onStatistics(EncodingStatistics statistics) {
        Logger logger = Logger.INSTANCE;
        Intrinsics.a(statistics, "newStatistics");
        logger.log("frame: " + statistics.frame + "  time: " + statistics.time + "  speed = " + statistics.speed + " quality = " + statistics.quality);
        if (FFmpegRunner.FFmpegTask.isShowProgress(this.task)) {
            int progress = (int) ((float) statistics.time / FFmpegRunner.FFmpegTask.getTotalDuration(this.task) * 100);
            if (FFmpegRunner.FFmpegTask.isFinished(this.task)) {
                FFmpegRunner.FFmpegTask.setFinished(this.task, false);
            } else {
                FFmpegRunner.FFmpegTask.publish(this.task, new Integer[]{Integer.valueOf(progress)});
            }
        }
    }

    public StatisticsListener(FFmpegRunner.FFmpegTask task) {
        this.task = task;
    }
}
