// Stands for com.arthenica.mobileffmpeg.Statistics (mobile-ffmpeg, not served by any registry):
// the time= position (ms) of one ffmpeg progress line.
package com.arthenica.mobileffmpeg;

public class Statistics {
    private final int time;

    public Statistics(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}
