/*
 * Drives MainActivity's effects entry over real H.264 and AAC clips made by the system ffmpeg,
 * through the trim screen, and measures what it writes with ffprobe. Each test makes and registers
 * a clip with video() and picks it with openTrim(). It may then move the range with drag() before
 * it taps done or delivers a music pick. The resulting files and screens appear later, so
 * waitFor() polls while idling the main looper. setUp resets the store and gives every shadow
 * MediaPlayer a 4500 ms duration.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.Aldevan.TopVMaker.BaseActivity;
import com.Aldevan.TopVMaker.MainActivity;
import com.Aldevan.TopVMaker.R;
import com.Aldevan.TopVMaker.common.SeekBarRangedView;
import com.Aldevan.TopVMaker.view.music.Song;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Effects entry, trim with sound and frames, and add music, through the real screens and the ffmpeg stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrimVideoTest {
    private Context context;
    private BaseActivity activity;
    private TrimVideoFragment trim;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads all merged output before waitFor so a full pipe cannot block the child, then fails
     * with that output as the message on any nonzero exit.
     */
    private static String run(String... command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) out.append(line).append('\n');
        }
        assertEquals(out.toString(), 0, p.waitFor());
        return out.toString();
    }

    /** A test-pattern video with a tone, 320x240, of the given length. */
    private File video(String name, int seconds) throws Exception {
        File file = new File(context.getFilesDir(), name);
        // A 5 fps test pattern with a 440 Hz sine, both cut to the given seconds by -t.
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=5", "-f", "lavfi",
                "-i", "sine=frequency=440", "-t", "" + seconds, "-c:v", "libx264", "-preset", "ultrafast",
                "-c:a", "aac", "-pix_fmt", "yuv420p", file.getAbsolutePath());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Video.Media.DURATION, seconds * 1000L);
        values.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, "Camera");
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    private static String probe(String path, String entries) throws Exception {
        // csv=p=0 prints bare values joined by commas: a duration as a number, and a 320x240
        // image's width,height as 320,240.
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", path).trim();
    }

    /** Effects entry with the listed videos; taps the one at position and waits for the trim screen. */
    private void openTrim(int position) {
        // The key_effect extra opens the effects list, which must show one item per inserted row.
        Intent intent = new Intent(context, MainActivity.class).putExtra("from", "key_effect");
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        assertTrue(activity.getCurrentFragment() instanceof EffectFragment);
        RecyclerView list = activity.findViewById(R.id.rcv_video);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(TestMediaStore.rows.size(), list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        trim = (TrimVideoFragment) activity.getCurrentFragment();
        // onPrepared gets a player reporting 320x240 by hand, and the scale string must follow
        // those sizes.
        MediaPlayer player = new MediaPlayer() {
            @Override public int getVideoWidth() { return 320; }
            @Override public int getVideoHeight() { return 240; }
        };
        trim.onPrepared(player);
        assertEquals("320:240", trim.getScaleString());
    }

    /** Drags a thumb of the range bar from one percent to another. */
    private void drag(float from, float to) {
        SeekBarRangedView bar = trim.requireView().findViewById(R.id.ranger_bar);
        int thumb = bar.getStartThumb().getLayoutParams().width;
        // The bar is 1000 px plus one thumb wide, so with the thumb's centre at thumb/2 each
        // percent is 10 px: drag(0, 25) presses at x = thumb/2 and releases 250 px further on.
        bar.layout(0, 0, 1000 + thumb, thumb);
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, thumb / 2f + from * 10, thumb / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, thumb / 2f + to * 10, thumb / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, thumb / 2f + to * 10, thumb / 2f, 0));
    }

    private boolean waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Up to 600 rounds of 100 ms, about a minute, idling the main looper each round so posted
        // results land; false on timeout fails the surrounding assertTrue.
        for (int i = 0; i < 600; i++) {
            idle();
            if (done.call()) return true;
            Thread.sleep(100);
        }
        return false;
    }

    private File[] outputs(String folder) {
        File[] files = new File(folder).listFiles((d, n) -> n.startsWith("video_trim_") && n.endsWith(".mp4"));
        // listFiles gives null when the folder is missing, which counts as no outputs.
        return files == null ? new File[0] : files;
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        TestMediaStore.setUp();
        // MediaInfo(4500, 0) gives a 4500 ms duration and no preparation delay for every data
        // source.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(4500, 0));
    }

    @Test
    public void trimGivesVideoSoundAndFramesThenOpensEffects() throws Exception {
        video("clip.mp4", 6);
        openTrim(0);
        drag(0, 25);
        // 25% of the 6000 ms clip puts the start at 1500 ms; the end stays at the full length.
        assertEquals(1500.0, trim.getStartMs(), 1);
        assertEquals(6000.0, trim.getEndMs(), 1);
        trim.requireView().findViewById(R.id.btnDone).performClick();
        assertTrue(waitFor(() -> activity.getCurrentFragment() instanceof EffectVideoFragment));

        File[] trimmed = outputs(FileUtils.getVideosTrimFolder());
        assertEquals(1, trimmed.length);
        // 6000 − 1500 = 4500 ms, so the trimmed file runs about 4.5 s, within 0.3 s.
        assertEquals(4.5, Double.parseDouble(probe(trimmed[0].getPath(), "format=duration")), 0.3);
        String audio = FileUtils.getCacheFilePath(context, "video_extract.mp3-audio.aac");
        assertEquals("aac", probe(audio, "stream=codec_name"));
        File[] frames = new File(FileUtils.getTempFolderPath()).listFiles((d, n) -> n.endsWith(".jpg"));
        // At least 20 frames are extracted as JPEGs, and the first keeps the 320x240 size of the
        // scale string.
        assertTrue(frames.length >= 20);
        assertEquals("320,240", probe(new File(FileUtils.getTempFolderPath(), "1.jpg").getPath(), "stream=width,height"));
        Bundle args = activity.getCurrentFragment().getArguments();
        // The effects screen receives the extracted audio path and the 4500 ms duration.
        assertEquals(audio, args.getString("key_path"));
        assertEquals(4500L, args.getLong("key_duration"));
    }

    @Test
    public void addMusicMergesTheSongIntoANewVideo() throws Exception {
        File clip = video("clip.mp4", 4);
        File tone = new File(context.getFilesDir(), "tone.m4a");
        // A 1 s, 880 Hz AAC tone to act as the picked song.
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=880", "-t", "1", "-c:a", "aac", tone.getPath());
        openTrim(0);
        trim.requireView().findViewById(R.id.btnAddMusic).performClick();
        idle();
        Fragment picker = activity.getCurrentFragment();
        assertTrue(picker instanceof MusicFragment);
        // Request code 1 ties the picker to trim's onActivityResult, which the test calls directly
        // below with the song in the key_extract bundle.
        assertEquals(1, picker.getTargetRequestCode());

        Song song = new Song("1", null, "a", "tone", tone.getPath(), "tone.m4a", 1000L, 0L, 1000L, true, false);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_music", song);
        trim.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("key_extract", bundle));
        String folder = FileUtils.getVideosSubFolder();
        // Ready once exactly one output has two streams; a failed probe of a half-written file
        // counts as not yet.
        assertTrue(waitFor(() -> {
            File[] made = outputs(folder);
            if (made.length != 1) return false;
            try {
                return probe(made[0].getPath(), "format=nb_streams").equals("2");
            } catch (Throwable e) {
                return false;
            }
        }));
        String made = outputs(folder)[0].getPath();
        // 4 s is the clip's length, not the 1 s of the tone.
        assertEquals(4.0, Double.parseDouble(probe(made, "format=duration")), 0.3);
        // The merge's end takes the overlay away, tells where the video went and has it scanned.
        assertTrue(waitFor(() -> trim.requireView().findViewById(R.id.linear_loading).getVisibility() == View.GONE));
        assertEquals(made, ShadowToast.getTextOfLatestToast());
        // The first broadcast sent holds the made file's path as its data.
        assertEquals(made, shadowOf(activity.getApplication()).getBroadcastIntents().get(0).getData().getPath());
        assertNotNull(clip);
    }

    @Test
    public void tooShortARangeOnlyToasts() throws Exception {
        video("clip.mp4", 6);
        openTrim(0);
        // A start at 60% is 3600 ms, leaving 6000 − 3600 = 2400 ms, which done rejects with the
        // minimum-time toast and no output.
        drag(0, 60);
        trim.requireView().findViewById(R.id.btnDone).performClick();
        idle();
        assertEquals(context.getString(R.string.minimum_time), ShadowToast.getTextOfLatestToast());
        assertEquals(0, outputs(FileUtils.getVideosTrimFolder()).length);
        assertTrue(activity.getCurrentFragment() instanceof TrimVideoFragment);
    }

    @Test
    public void tooLongARangeOnlyToasts() throws Exception {
        video("long.mp4", 40);
        openTrim(0);
        // On the 40 s clip the end starts at 30000 ms, which is 75% of the bar and where the drag
        // below grabs it.
        assertEquals(30000.0, trim.getEndMs(), 1);
        drag(75, 100);
        assertEquals(40000.0, trim.getEndMs(), 1);
        // Moving the end to 100% makes the range the full 40000 ms, which done rejects with the
        // maximum-time toast.
        trim.requireView().findViewById(R.id.btnDone).performClick();
        idle();
        assertEquals(context.getString(R.string.maxsimum_time), ShadowToast.getTextOfLatestToast());
        assertEquals(0, outputs(FileUtils.getVideosTrimFolder()).length);
    }
}
