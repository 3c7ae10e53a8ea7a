// Stands for com.arthenica.mobileffmpeg.Statistics (mobile-ffmpeg, not served by any registry):
// the time= position (ms), frame=, q= and speed= of one ffmpeg progress line.
package com.arthenica.mobileffmpeg;

public class Statistics {
    private final int time;
    private final int videoFrameNumber;
    private final float videoQuality;
    private final double speed;

    public Statistics(int time, int videoFrameNumber, float videoQuality, double speed) {
        this.time = time;
        this.videoFrameNumber = videoFrameNumber;
        this.videoQuality = videoQuality;
        this.speed = speed;
    }

    public int getVideoFrameNumber() {
        return videoFrameNumber;
    }

    public float getVideoQuality() {
        return videoQuality;
    }

    public double getSpeed() {
        return speed;
    }

    public int getTime() {
        return time;
    }
}
