// Stands for com.arthenica.mobileffmpeg.FFmpeg (mobile-ffmpeg, not served by any registry): runs
// each argument list through the system's ffmpeg binary, passes its output lines to Config's log
// callback and their time= positions to its statistics callback, and returns ffmpeg's exit code
// (RETURN_CODE_CANCEL when cancel() ended the process).
package com.arthenica.mobileffmpeg;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpeg {
    public static String binary = "/usr/bin/ffmpeg";

    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+)\\.(\\d+)");
    private static final Pattern FRAME = Pattern.compile("frame=\\s*([\\d.]+)");
    private static final Pattern QUALITY = Pattern.compile("q=\\s*(-?[\\d.]+)");
    private static final Pattern SPEED = Pattern.compile("speed=\\s*([\\d.]+)x");

    private static double number(Pattern pattern, String text) {
        Matcher m = pattern.matcher(text);
        return m.find() ? Double.parseDouble(m.group(1)) : 0;
    }
    private static volatile Process process;
    private static volatile boolean cancelled;

    public static int execute(String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add(binary);
        command.add("-nostdin");
        command.addAll(Arrays.asList(arguments));
        StringBuilder output = new StringBuilder();
        Config.lastCommandOutput = "";
        cancelled = false;
        try {
            Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
            process = p;
            Reader reader = new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8);
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = reader.read()) != -1) {
                if (c == '\n' || c == '\r') {
                    emit(line.toString(), output);
                    line.setLength(0);
                } else {
                    line.append((char) c);
                }
            }
            emit(line.toString(), output);
            int rc = p.waitFor();
            return cancelled ? Config.RETURN_CODE_CANCEL : rc;
        } catch (IOException e) {
            // A binary that cannot be started gives return code 1, with the exception message as
            // the last output; mobile-ffmpeg runs ffmpeg inside the process instead, so it has no
            // such case.
            if (cancelled) return Config.RETURN_CODE_CANCEL;
            output.append(e.getMessage());
            return 1;
        } catch (InterruptedException e) {
            cancel();
            Thread.currentThread().interrupt();
            return Config.RETURN_CODE_CANCEL;
        } finally {
            process = null;
            Config.lastCommandOutput = output.toString();
        }
    }

    private static void emit(String text, StringBuilder output) {
        if (text.isEmpty()) return;
        output.append(text).append('\n');
        LogCallback log = Config.logCallback;
        if (log != null) log.apply(new LogMessage(text));
        Matcher m = TIME.matcher(text);
        StatisticsCallback statistics = Config.statisticsCallback;
        if (statistics != null && m.find()) {
            // Time is parsed from each time= line, with the fraction padded to three digits:
            // time=00:01:02.50 gives 62500 ms. mobile-ffmpeg reports it from ffmpeg's own progress
            // counters instead.
            String cs = (m.group(4) + "00").substring(0, 3);
            int ms = ((Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2))) * 60
                    + Integer.parseInt(m.group(3))) * 1000 + Integer.parseInt(cs);
            statistics.apply(new Statistics(ms, (int) number(FRAME, text), (float) number(QUALITY, text), number(SPEED, text)));
        }
    }

    /** Ends the running ffmpeg process; its execute then returns RETURN_CODE_CANCEL. */
    public static void cancel() {
        Process p = process;
        if (p != null) {
            cancelled = true;
            p.destroy();
        }
    }
}
