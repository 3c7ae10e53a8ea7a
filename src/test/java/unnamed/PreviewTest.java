/*
 * Drives the video preview screen inside a minimal host activity, on a two-second 160x120 MP4 that
 * ffmpeg renders before each test into the videos folder under a temporary external storage root.
 * The playback test walks through the player, three share buttons, adding a song through
 * onActivityResult and the delete action, in that order, because each step works on the file the
 * previous one left. The back-key tests seed rating counters in Prefs and MediaStore video rows,
 * then check whether back finishes the activity at once or shows the rate dialog first. Waiting
 * mixes real sleeps with main-looper idling because playback and merging do not finish within a
 * click.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.Aldevan.TopVMaker.BaseActivity;
import com.Aldevan.TopVMaker.R;
import com.Aldevan.TopVMaker.view.music.Song;
import com.google.android.exoplayer2.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The preview of a made video through the real screen, on an MP4 made here with ffmpeg. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    /** The screen's host: a BaseActivity whose first fragment is the preview of {@link #path}. */
    public static class Host extends BaseActivity {
        /**
         * Static because Robolectric builds Host itself, so the path cannot come through a
         * constructor; it must be set before each buildActivity.
         */
        static String path;

        @Override
        public void onCreate(Bundle bundle) {
            // The theme is applied before super.onCreate so the fragment's views inflate with the
            // app theme.
            setTheme(R.style.AppTheme);
            super.onCreate(bundle);
        }

        @Override
        public Fragment createFragment() {
            return PreviewFragment.Companion.newInstance(path);
        }
    }

    private Host activity;
    private PreviewFragment fragment;
    private File video;

    /**
     * Drains the merged stdout and stderr before waiting so a process with much output cannot
     * block on a full pipe; any non-zero exit code fails the test.
     */
    static void run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        process.getInputStream().readAllBytes();
        assertEquals(0, process.waitFor());
    }

    /**
     * Returns ffprobe's csv values with no section prefix, one per line, trimmed; for
     * stream=codec_type on a file with a video and an audio stream that gives "video\naudio".
     * Stderr is not read and the exit code is not checked.
     */
    static String probe(File file, String entries) throws Exception {
        Process process = new ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-show_entries", entries,
                "-of", "csv=p=0", file.getAbsolutePath()).start();
        String out = new String(process.getInputStream().readAllBytes()).trim();
        process.waitFor();
        return out;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 600 times, each a 10 ms real sleep plus 50 ms of looper time, so about 6 s real
     * and 30 s looper time at most, then asserts once more so a timeout fails here.
     */
    private void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    @Before
    public void openScreen() throws Exception {
        TestMediaStore.setUp();
        // One shared storage, as on a device: DCIM lies under the external storage directory.
        java.nio.file.Path storage = java.nio.file.Files.createTempDirectory("storage");
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        // The video goes where the app keeps its made videos, so the share and delete actions work
        // on it as on one the app made.
        video = new File(FileUtils.getVideosSubFolder(), "video_made.mp4");
        run("/usr/bin/ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=10",
                "-c:v", "mpeg4", "-pix_fmt", "yuv420p", video.getAbsolutePath());
        Host.path = video.getAbsolutePath();
        activity = Robolectric.buildActivity(Host.class).setup().get();
        idle();
        fragment = (PreviewFragment) activity.getCurrentFragment();
    }

    /**
     * rated mirrors what rating in the dialog writes to key_rate_app, again mirrors what its later
     * button writes to key_rate_again, starts is the launch count, and both timestamps are reset
     * to 0.
     */
    private void rate(int rated, int again, int starts) {
        Prefs.getInstance().putInt("key_rate_app", rated);
        Prefs.getInstance().putInt("key_rate_again", again);
        Prefs.getInstance().putInt("key_number_start_app", starts);
        Prefs.getInstance().putLong("key_start_time", 0L);
        Prefs.getInstance().putLong("key_time_rate", 0L);
    }

    /**
     * Inserts count video rows that all point at the same file with a 2000 ms duration; the back
     * tests use one row versus two to fall below or reach the dialog threshold.
     */
    private void madeVideos(int count) {
        for (int i = 0; i < count; i++) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.Video.Media.DATA, video.getAbsolutePath());
            row.put(MediaStore.Video.Media.DURATION, 2000L);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        }
    }

    /**
     * Sends a back key-down to the fragment's root view and returns whether a listener consumed
     * it.
     */
    private boolean back() {
        return fragment.requireView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Takes the next started intent and fails when there is none, so a share click that started
     * nothing fails here.
     */
    private Intent shared() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /**
     * Resolves EXTRA_STREAM through the content resolver and compares the openable name and size
     * with the made video, which ties the shared uri to that exact file.
     */
    private void assertSharesTheVideo(Intent share) throws Exception {
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        try (Cursor file = activity.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(video.getName(), file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(video.length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void playsSharesAddsMusicAndDeletes() throws Exception {
        // Plays: the player has the video and starts over two seconds after its end.
        Player player = fragment.getPlayer$TopVMaker();
        // The duration is only known once the media is prepared, hence the wait for STATE_READY;
        // 100 ms tolerance on 2000.
        waitFor(() -> player.getPlaybackState() == Player.STATE_READY);
        assertEquals(2000, player.getDuration(), 100);
        player.setPlayWhenReady(true);
        // Playing to the end turns playWhenReady back off at position 0; advancing the looper 2.1
        // s then shows playback restarts after the two-second pause.
        waitFor(() -> !player.getPlayWhenReady());
        assertEquals(0, player.getCurrentPosition());
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertTrue(player.getPlayWhenReady());

        // Shares: Instagram, Facebook and the chooser each get the file.
        activity.findViewById(R.id.icon_instagram).performClick();
        Intent instagram = shared();
        // The intent is aimed at one app's package, so the package is checked alongside the shared
        // file.
        assertEquals("com.instagram.android", instagram.getPackage());
        assertSharesTheVideo(instagram);
        activity.findViewById(R.id.icon_facebook).performClick();
        Intent facebook = shared();
        assertEquals("com.facebook.katana", facebook.getPackage());
        assertSharesTheVideo(facebook);
        activity.findViewById(R.id.icon_more).performClick();
        Intent chooser = shared();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, so the file is checked on the inner
        // intent.
        assertSharesTheVideo(chooser.getParcelableExtra(Intent.EXTRA_INTENT));

        // Adds music: the music button opens the picker for the preview, and the picked song is
        // merged into a new file (ffmpeg stand-in), which then plays.
        activity.findViewById(R.id.background_music).performClick();
        ShadowLooper.idleMainLooper();
        // The music picker opens as the activity's current fragment with the preview as its
        // target, which is how its result reaches the preview.
        assertSame(fragment, ((BaseActivity) activity).getCurrentFragment().getTargetFragment());
        File tone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tone.m4a");
        run("/usr/bin/ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=880:duration=1", "-c:a", "aac", tone.getAbsolutePath());
        // A 1000 ms song matching the one-second tone, passed under key_music inside a Bundle
        // under key_extract, the nesting the preview reads.
        Song song = new Song("1", null, "artist", "tone", tone.getAbsolutePath(), "tone.m4a", 1000L, 0L, 1000L, true, false);
        Bundle extract = new Bundle();
        extract.putParcelable("key_music", song);
        // Request code 1 delivered straight to the preview instead of returning through the
        // picker.
        fragment.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("key_extract", extract));
        // Merging writes a new file, so the shown path moving away from the original signals it
        // finished.
        waitFor(() -> !video.getAbsolutePath().equals(PreviewFragment.getVideoPath(fragment)));
        File withMusic = new File(PreviewFragment.getVideoPath(fragment));
        assertTrue(withMusic.getParent().equals(FileUtils.getVideosSubFolder()) && withMusic.length() > 0);
        // The original keeps only its video stream while the new file has video then audio, so the
        // song went into a copy.
        assertEquals("video", probe(video, "stream=codec_type"));
        assertEquals("video\naudio", probe(withMusic, "stream=codec_type"));
        waitFor(() -> player.getPlaybackState() == Player.STATE_READY);

        // Deletes: the header's delete action removes the shown file and leaves.
        activity.findViewById(R.id.imgDone).performClick();
        assertFalse(withMusic.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithFewerThanTwoMadeVideosLeaves() {
        rate(0, 0, 0);
        madeVideos(1);
        assertTrue(back());
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backOffersTheRateDialogThenLeaves() {
        rate(0, 0, 0);
        madeVideos(2);
        // Back is consumed and the screen stays open while the dialog shows; only the later button
        // lets it finish.
        assertTrue(back());
        assertFalse(activity.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_later).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAfterRatingLeaves() {
        // With rated at 1, two made videos no longer bring the dialog.
        rate(1, 0, 0);
        madeVideos(2);
        back();
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void askingAgainNeedsTenStarts() {
        // After a later answer, nine starts are not enough; the activity is then rebuilt with ten
        // starts and the same back press shows the dialog.
        rate(0, 1, 9);
        madeVideos(2);
        back();
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        // A new activity is built because the first one has already finished.
        activity = Robolectric.buildActivity(Host.class).setup().get();
        idle();
        fragment = (PreviewFragment) activity.getCurrentFragment();
        rate(0, 1, 10);
        back();
        assertFalse(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
