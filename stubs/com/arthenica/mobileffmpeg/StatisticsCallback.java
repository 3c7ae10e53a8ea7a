// Stands for com.arthenica.mobileffmpeg.StatisticsCallback (mobile-ffmpeg, not served by any registry).
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
