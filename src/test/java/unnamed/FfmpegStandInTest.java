/*
 * Tests FFmpegRunner and FFmpeg.execute with real ffmpeg commands. A two-colour fade succeeds and
 * reports loading and progress to a ProgressView. A missing input fails with a message naming the
 * file and turns loading off last. FFmpeg.cancel ends a blocking execute with the cancel code.
 * Runner callbacks are delivered through the main looper, so await idles it while waiting.
 */
package unnamed;

import android.os.Looper;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The runners over the FFmpeg stand-in (Debian's ffmpeg): result codes, progress, cancel. */
@RunWith(RobolectricTestRunner.class)
public class FfmpegStandInTest {
    /**
     * Records each call in order: booleans from setLoading, integers from onProgress.
     */
    static class Processor implements ProgressView {
        final ArrayList<Object> calls = new ArrayList<>();
        @Override public void setLoading(boolean loading) { calls.add(loading); }
        @Override public void onProgress(int value) { calls.add(value); }
    }

    /**
     * Polls up to 60 s, idling the main looper so posted callbacks run, and fails with "timed out"
     * if done stays false.
     */
    static void await(boolean[] done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!done[0] && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done[0]);
    }

    @Test
    public void runnerReportsProgressAndResult() throws Exception {
        String out = FileUtils.getTempFolderPath() + "/fade.mp4";
        // The fade blends input 1 over input 0 into b1v, then the two 1 s colour clips and the
        // blend are joined by a three-piece concat.
        String filter = "[1:v][0:v]" + FilterCommandBuilder.getTransitionFilter(TransitionType.FADE.value, 0, 2) + "[b1v];[0:v][b1v][1:v]concat=n=3:v=1:a=0[video]";
        String[] cmd = {"-y", "-f", "lavfi", "-t", "1", "-i", "color=red:size=480x480", "-f", "lavfi", "-t", "1", "-i", "color=blue:size=480x480",
                "-filter_complex", filter, "-map", "[video]", "-c:v", "mpeg4", out};
        Processor processor = new Processor();
        boolean[] done = {false};
        Object[] result = new Object[2];
        new FFmpegRunner(new FFmpegRunner.Builder(processor, cmd, 3000, true, (success, message) -> {
            result[0] = success;
            result[1] = message;
            done[0] = true;
            return Unit.INSTANCE;
        })).start();
        await(done);
        assertEquals(true, result[0]);
        assertTrue(new File(out).length() > 0);
        // Loading is switched on before anything else is reported.
        assertEquals(true, processor.calls.get(0));
        // At least one progress value lies above 50 and at most 100.
        assertTrue(processor.calls.stream().anyMatch(c -> c instanceof Integer && (Integer) c > 50 && (Integer) c <= 100));

        // The processor is reused, so this run's calls are appended after the first run's.
        done[0] = false;
        new FFmpegRunner(new FFmpegRunner.Builder(processor, new String[]{"-i", "/no/such.jpg", out}, 1, true, (success, message) -> {
            result[0] = success;
            result[1] = message;
            done[0] = true;
            return Unit.INSTANCE;
        })).start();
        await(done);
        assertEquals(false, result[0]);
        assertTrue(((String) result[1]).contains("/no/such.jpg"));
        // The failed run ends by switching loading off.
        assertEquals(false, processor.calls.get(processor.calls.size() - 1));
    }

    @Test
    public void cancelEndsTheRunningCommand() throws Exception {
        String out = FileUtils.getTempFolderPath() + "/long.mp4";
        String[] cmd = {"-y", "-re", "-f", "lavfi", "-i", "testsrc=duration=60:size=480x480:rate=30", "-c:v", "mpeg4", out};
        int[] rc = {-1};
        // execute blocks until ffmpeg ends, so it runs on its own thread while this one cancels
        // it.
        Thread thread = new Thread(() -> rc[0] = FFmpeg.execute(cmd));
        thread.start();
        long end = System.currentTimeMillis() + 10_000;
        while (!new File(out).exists() && System.currentTimeMillis() < end) Thread.sleep(50);
        FFmpeg.cancel();
        thread.join(5000);
        assertFalse(thread.isAlive());
        // A cancelled run returns RETURN_CODE_CANCEL; the last command output is shown if it does
        // not.
        assertEquals(Config.getLastCommandOutput(), Config.RETURN_CODE_CANCEL, rc[0]);
    }
}
