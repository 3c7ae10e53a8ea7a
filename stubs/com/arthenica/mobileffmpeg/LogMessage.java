// Stands for com.arthenica.mobileffmpeg.LogMessage (mobile-ffmpeg, not served by any registry):
// one line that the ffmpeg binary printed.
package com.arthenica.mobileffmpeg;

public class LogMessage {
    private final String text;

    public LogMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
