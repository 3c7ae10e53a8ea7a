/*
 * Robolectric tests that drive the slideshow editor and ExportPresenter end to end. They write
 * solid-colour JPEG slides through FileUtils, open CreateVideoActivity on them and press the done
 * button, then idle the main looper until a PreviewFragment replaces the editor. The resulting MP4
 * is then measured with ffprobe or sampled with ffmpeg. Other tests check the argument lists that
 * buildFfmpegArgs builds for each transition mode, and that a failed segment stops a running
 * CommandRunner and releases its wake lock. The static exported field carries the output path from
 * export() to the pixel checks, so an export must run before pixel() is called on it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.widget.FrameLayout;

import com.Aldevan.TopVMaker.CreateVideoActivity;
import com.Aldevan.TopVMaker.R;
import com.Aldevan.TopVMaker.common.BezierImageView;

import com.Aldevan.TopVMaker.view.editor.EditorBottomView;
import com.arthenica.mobileffmpeg.FFmpeg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Export of generated JPEGs through the editor and the FFmpeg stand-in (Debian's ffmpeg), then its rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportTest {
    /**
     * Slide i gets COLORS[i % 6], so slides 0 to 3 are red, green, blue and yellow; the pixel
     * assertions depend on this order.
     */
    static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};

    /** Slide JPEGs 0.jpg..n-1.jpg as the photo picker saves them. */
    static ArrayList<String> slides(int n) {
        // Each slide is a 480x480 bitmap in one colour, saved as i.jpg in the temp folder; the
        // list holds the paths the save calls return, and callers that only need the files on disk
        // ignore it.
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            Bitmap bitmap = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(COLORS[i % COLORS.length]);
            paths.add(FileUtils.saveBitmap(bitmap, i + ".jpg", FileUtils.getTempFolderPath()));
        }
        return paths;
    }

    /**
     * Generates a 440 Hz sine tone of the given length as m4a in the cache folder; asserting
     * return code 0 here makes a failed generation fail at once rather than later in the export.
     */
    static String tone(int seconds) {
        String path = FileUtils.getCacheFolderPath() + "/tone" + seconds + ".m4a";
        assertEquals(0, FFmpeg.execute(new String[]{"-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, path}));
        return path;
    }

    /**
     * With csv=p=0 ffprobe prints only the container duration in seconds, so the first stdout
     * line, for example "5.000000", parses to 5.0.
     */
    static double duration(String path) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).start();
        String line = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
        p.waitFor();
        return Double.parseDouble(line.trim());
    }

    /**
     * n copies of one transition id, one for each slide, in the form buildFfmpegArgs takes.
     */
    static ArrayList<Integer> same(int n, int id) {
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < n; i++) list.add(id);
        return list;
    }

    /** Opens the editor on n saved slides, as the picker's Done does, in the given mode. */
    static CreateVideoActivity editor(int n, EditorBottomView.TransitionMode mode) {
        // Every MediaPlayer data source reports 5000 ms and no preparation delay, so players in
        // the editor can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        ArrayList<String> paths = slides(n);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateVideoActivity.class)
                .putStringArrayListExtra("key_data", paths)
                .putStringArrayListExtra("key_original", paths);
        // setup() runs the activity through create, start, resume and visible with the slide paths
        // in its intent.
        CreateVideoActivity activity = Robolectric.buildActivity(CreateVideoActivity.class, intent).setup().get();
        // Runs the work posted during startup before the mode is changed; the idle after the
        // change runs what that change posts.
        shadowOf(Looper.getMainLooper()).idle();
        ((VideoSlideshowFragment) activity.getCurrentFragment()).setTransitionMode(mode);
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // Robolectric does not lay out the window itself, so the decor is measured and laid out at
        // 1080x1920 to give the editor's views real sizes before export.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return activity;
    }

    /**
     * Output path of the latest export(), set before waiting for the preview and read by the pixel
     * checks.
     */
    static String exported;

    /** Sleeps and idles the main looper while the condition holds, for at most the given time. */
    static void waitWhile(long millis, BooleanSupplier condition) throws Exception {
        // Real sleeps let the background encode progress, while each idle delivers callbacks it
        // posts to the main thread; it returns once the condition is false or time is up and never
        // fails itself, so callers assert afterwards.
        long end = System.currentTimeMillis() + millis;
        while (condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A 60 s encode at real-time pace into out, removed first so that its appearing tells the run has begun. */
    static String[] longRun(String out) {
        // The file is deleted first, so its later appearance shows that this run has started
        // writing.
        new File(out).delete();
        // -re reads the 60 s test source at its native rate, so the run lasts about a minute of
        // wall time, long enough to cancel it mid-way.
        return new String[]{"-y", "-re", "-f", "lavfi", "-i", "testsrc=duration=60:size=480x480:rate=30", "-c:v", "mpeg4", out};
    }

    /** Presses export, waits for the preview to replace the editor and returns the MP4's length. */
    static double export(CreateVideoActivity activity) throws Exception {
        // Kept before the click, because the current fragment later becomes the preview.
        VideoSlideshowFragment editor = (VideoSlideshowFragment) activity.getCurrentFragment();
        activity.findViewById(R.id.imgDone).performClick();
        // After the click the editor's private field "message" holds the output path; it is read
        // by reflection.
        java.lang.reflect.Field message = VideoSlideshowFragment.class.getDeclaredField("message");
        message.setAccessible(true);
        String out = exported = (String) message.get(editor);
        assertTrue(out.startsWith(FileUtils.getVideosSubFolder() + "/slide_video_"));
        // Waits up to 240 s for the preview; the assertion after it fails the test if the wait
        // timed out.
        waitWhile(240_000, () -> !(activity.getCurrentFragment() instanceof PreviewFragment));
        assertTrue(activity.getCurrentFragment() instanceof PreviewFragment);
        return duration(out);
    }

    @Test
    public void exportInOnePassOpensThePreview() throws Exception {
        // 3 slides of 1 s joined by 2 fades of 1 s.
        assertEquals(5.0, export(editor(3, EditorBottomView.TransitionMode.FADE)), 0.3);
    }

    /** The RGB of one pixel of the video's frame at t seconds (the video is 480x480). */
    static int[] pixel(String video, double t, int x, int y) throws Exception {
        // -ss before -i seeks the input, and one frame is written to stdout as raw rgb24, 3 bytes
        // per pixel in row order.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", "" + t, "-i", video, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] frame = p.getInputStream().readAllBytes();
        p.waitFor();
        // For pixel (60, 60) the offset is (60*480+60)*3 = 86580.
        int i = (y * 480 + x) * 3;
        // The & 0xFF turns Java's signed bytes into 0-255 channel values.
        return new int[]{frame[i] & 0xFF, frame[i + 1] & 0xFF, frame[i + 2] & 0xFF};
    }

    @Test
    public void defaultExportKeepsOverlaysSeeThroughInTheirRangeAndTheFrameOverAll() throws Exception {
        CreateVideoActivity activity = editor(4, EditorBottomView.TransitionMode.DEFAULT);
        VideoSlideshowFragment fragment = (VideoSlideshowFragment) activity.getCurrentFragment();
        // A sticker of 540 px at the top-left: its left half cyan, its right half transparent, shown 2.1-4.2 s.
        Bitmap half = Bitmap.createBitmap(540, 540, Bitmap.Config.ARGB_8888);
        // A new ARGB_8888 bitmap starts fully transparent, so only the left 270 columns become
        // cyan.
        for (int x = 0; x < 270; x++) for (int y = 0; y < 540; y++) half.setPixel(x, y, Color.CYAN);
        com.Aldevan.TopVMaker.view.editor.StickerViewEdit sticker = new com.Aldevan.TopVMaker.view.editor.StickerViewEdit(activity);
        sticker.setBitmapBrush(half);
        // The tag is what setStickerTiming is given to find this sticker.
        sticker.setTag("half");
        ((android.widget.RelativeLayout) activity.findViewById(R.id.rlMain)).addView(sticker);
        fragment.setStickerTiming(30, 60, "half");
        // A 96 px magenta frame, 8 px thick and transparent inside.
        Bitmap frame = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.MAGENTA);
        // Clears the inner 80x80 square, leaving an 8 px magenta border around a transparent
        // middle.
        for (int x = 8; x < 88; x++) for (int y = 8; y < 88; y++) frame.setPixel(x, y, Color.TRANSPARENT);
        ((android.widget.ImageView) activity.findViewById(R.id.ivBackgroundBlur)).setImageBitmap(frame);

        // 2 s a photo, though the default soundtrack is shorter.
        assertEquals(8.0, export(activity), 0.3);
        // At 3 s the second slide, green, shows (2 s a photo) and the sticker is on: (60, 60) lies
        // under its cyan half, (180, 60) under its transparent half, and (460, 460) is expected on
        // the frame's border. At 5 s the third slide, blue, shows with the sticker gone.
        int[] cyan = pixel(exported, 3, 60, 60), green = pixel(exported, 3, 180, 60), corner = pixel(exported, 3, 460, 460), after = pixel(exported, 5, 60, 60);
        // The thresholds leave room for the colour drift of lossy encoding; cyan needs low red and
        // high green and blue.
        assertTrue(Arrays.toString(cyan), cyan[0] < 60 && cyan[1] > 200 && cyan[2] > 200);
        assertTrue(Arrays.toString(green), green[0] < 60 && green[1] > 200 && green[2] < 60);
        assertTrue(Arrays.toString(corner), corner[0] > 200 && corner[1] < 60 && corner[2] > 200);
        assertTrue(Arrays.toString(after), after[0] < 60 && after[1] < 60 && after[2] > 200);
    }

    @Test
    public void exportInSegmentsOpensThePreview() throws Exception {
        // Over 10 photos: 2 segments (photos 0-10 and 10-19) concatenated, about the one-pass 39 s.
        assertEquals(39.2, export(editor(20, EditorBottomView.TransitionMode.FADE)), 0.5);
    }

    @Test
    public void defaultModeReadsTheSavedSlides() throws Exception {
        // Writes 0.jpg to 2.jpg to disk; default mode gets no path list and reads the images by a
        // numbered pattern.
        slides(3);
        String out = FileUtils.getVideosSubFolder() + "/slide_video_default.mp4";
        // Null slide paths, a 2 s tone, no clips and no transitions.
        ArrayList<String> args = new ExportPresenter().buildFfmpegArgs(EditorBottomView.TransitionMode.DEFAULT, null, tone(2), new ArrayList<>(), new ArrayList<>(), out);
        // The pattern input follows "-start_number", "0", "-i", hence three places after the flag.
        assertEquals(FileUtils.getMainDirectory() + "/%d.jpg", args.get(args.indexOf("-start_number") + 3));
        assertEquals(0, FFmpeg.execute(args.toArray(new String[0])));
        // The music loops: the video lasts as long as its photos.
        assertEquals(6.0, duration(out), 0.3);
    }

    @Test
    public void argumentsPerMode() {
        ExportPresenter task = new ExportPresenter();
        ArrayList<String> paths = new ArrayList<>(Arrays.asList("/a/0.jpg", "/a/1.jpg", "/a/2.jpg"));
        ArrayList<ClipInfo> clips = new ArrayList<>();
        // From the assertions below, this clip is overlaid at 10:20, scaled to 50x60 and enabled
        // from 500 to 1500 ms, that is between 0.5 and 1.5 s.
        clips.add(new ClipInfo(10, 20, "/a/icon_0.jpg", 50, 60, true, 500, 1500));

        ArrayList<String> fade = task.buildFfmpegArgs(EditorBottomView.TransitionMode.FADE, paths, "/m.mp3", clips, same(3, TransitionType.FADE.value), "/o.mp4");
        assertEquals("-y", fade.get(0));
        String filter = fade.get(fade.indexOf("-filter_complex") + 1);
        // The first transition blends slide input 1 over slide input 0.
        assertTrue(filter.startsWith("[1:v][0:v]blend="));
        // concat joins 5 pieces, 3 slides and 2 blends; inputs 0 to 2 are slides and 3 is the
        // music, so the clip image is input 4 and the audio is mapped from 3:a.
        assertTrue(filter.contains("[0:v][b1v][1:v][b2v][2:v]concat=n=5:v=1:a=0,format=yuv420p[video];[4:v]scale=50:60[logo0];"));
        // -stream_loop -1 repeats the music for as long as the video needs it.
        assertTrue(fade.containsAll(Arrays.asList("-stream_loop", "-1", "/m.mp3")));
        assertEquals("3:a", fade.get(fade.lastIndexOf("-map") + 1));
        assertEquals("/o.mp4", fade.get(fade.size() - 1));

        ArrayList<String> push = task.buildFfmpegArgs(EditorBottomView.TransitionMode.PUSH, paths, null, new ArrayList<>(), same(3, TransitionType.PUSH_LEFT_TO_RIGHT.value), "/o.mp4");
        String pushFilter = push.get(push.indexOf("-filter_complex") + 1);
        // x = t/1*480 slides the overlay across the full 480 px width in 1 s.
        assertTrue(pushFilter.startsWith("[2:v][0:v]overlay=x='t/1*480'"));
        assertTrue(pushFilter.contains("[stream1moving][2:v]overlay"));
        // With no music there is no loop flag and only the video -map.
        assertFalse(push.contains("-stream_loop"));
        assertEquals(1, push.stream().filter("-map"::equals).count());

        ArrayList<String> def = task.buildFfmpegArgs(EditorBottomView.TransitionMode.DEFAULT, null, "/m.mp3", clips, new ArrayList<>(), "/o.mp4");
        // -framerate 1/2.0 holds each pattern image for 2 s; the music is input 1 and the clip
        // image input 2.
        assertEquals(Arrays.asList("-framerate", "1/2.0", "-start_number", "0", "-i", FileUtils.getMainDirectory() + "/%d.jpg", "-stream_loop", "-1", "-i", "/m.mp3", "-i", "/a/icon_0.jpg"), def.subList(0, 12));
        // fps=30 resamples the 0.5 fps image stream to 30 frames a second before overlays.
        assertTrue(def.get(def.indexOf("-filter_complex") + 1).startsWith("[0:v]fps=30[slides];[2:v]scale=50:60[logo0];[slides][logo0]overlay=10:20:enable='between(t,0.5,1.5)'"));
        ArrayList<String> silent = task.buildFfmpegArgs(EditorBottomView.TransitionMode.DEFAULT, null, null, clips, new ArrayList<>(), "/o.mp4");
        // Without music the clip image moves up to input 1 and no audio is mapped.
        assertTrue(silent.get(silent.indexOf("-filter_complex") + 1).startsWith("[0:v]fps=30[slides];[1:v]scale=50:60[logo0];"));
        assertFalse(silent.contains("1:a"));
    }

    @Test
    public void aFailedSegmentCancelsTheOthers() throws Exception {
        ExportPresenter task = new ExportPresenter();
        String out = FileUtils.getWorkFolderPath() + "/1.mp4";
        boolean[] called = {false};
        // A 60 s run standing for a segment still encoding; its callback only records that it was
        // called.
        CommandRunner runner = new CommandRunner(null, longRun(out), 60000, false, false, true, 2, (success, message) -> {
            called[0] = true;
            return Unit.INSTANCE;
        });
        // Registered as pending in the presenter, which is where the failed segment's handling
        // reaches the runner.
        task.getPendingTasks().add(runner);
        runner.start();
        // The latest wake lock after start, checked at the end to be released.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        // The output file appearing shows ffmpeg is running before the failure is reported.
        waitWhile(10_000, () -> !new File(out).exists());
        assertTrue(runner.isRunning());
        long start = System.currentTimeMillis();
        // Reports that a segment failed with the message "failed".
        new VideoConcatAction(task, EditorBottomView.TransitionMode.FADE, 2, new ArrayList<>(), "/m.mp3", "/o.mp4", 10, 39000).invoke(false, "failed");
        waitWhile(10_000, runner::isRunning);
        assertFalse(runner.isRunning());
        // The runner must stop within 5 s, far short of its 60 s run.
        assertTrue(System.currentTimeMillis() - start < 5000);
        // A cancelled runner does not call back, and no segment counts as finished.
        assertFalse(called[0]);
        assertEquals(0, task.getFinishedCount());
        assertFalse(lock.isHeld());
    }

    @Test
    public void aCancelledRunLetsTheDeviceSleep() throws Exception {
        String out = FileUtils.getWorkFolderPath() + "/cancelled.mp4";
        FFmpegRunner runner = new FFmpegRunner(new FFmpegRunner.Builder(null, longRun(out), 60000, false, (success, message) -> Unit.INSTANCE));
        runner.start();
        waitWhile(10_000, () -> !new File(out).exists());
        // As the screens do on leaving: cancel the task, then stop ffmpeg.
        runner.cancel();
        FFmpeg.cancel();
        waitWhile(10_000, runner::isRunning);
        assertFalse(runner.isRunning());
        // The runner's own task must no longer hold its wake lock once the run has ended.
        assertFalse(runner.getTask().getWl().isHeld());
    }

    @Test
    public void aFlyingImageStopsWhenItsViewGoes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BezierImageView image = new BezierImageView(activity);
        FrameLayout root = activity.findViewById(android.R.id.content);
        root.addView(image);
        image.setStartPosition(new Point(0, 400));
        image.setEndPosition(new Point(200, 400));
        // With the choreographer paused, animation frames advance only as idleFor moves the looper
        // clock.
        ShadowChoreographer.setPaused(true);
        image.runBezierAnimation(1500);
        // 400 ms of the 1500 ms flight, so the image is part-way between x 0 and 200.
        for (int i = 0; i < 4; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        root.removeView(image);
        float x = image.getX();
        assertTrue(x > 0 && x < 200);
        for (int i = 0; i < 4; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Another 400 ms after removal leaves x exactly unchanged, proving the animation stopped.
        assertEquals(x, image.getX(), 0);
    }
}
