/*
 * Robolectric tests that host MusicFragment over a Target fragment in a BaseActivity and list
 * three songs inserted into a MediaStore provider prepared by TestMediaStore. Two songs point at a
 * real 10 s mp3 generated with ffmpeg and one at a file never created. The tests drive the list,
 * the search box, the range seek bars and the use button through the views. They then check what
 * reaches Target.onActivityResult: request and result codes, the Song and, when the range was
 * moved, a cut file in the cache.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.Aldevan.TopVMaker.BaseActivity;
import com.Aldevan.TopVMaker.R;
import com.Aldevan.TopVMaker.view.music.Song;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSeekBar;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking music through the real screen, over songs that a MediaStore provider lists. */
@RunWith(RobolectricTestRunner.class)
public class PickMusicTest {
    /** The screen that wants music: it records what MusicFragment hands back. */
    public static class Target extends Fragment {
        int requestCode, resultCode;
        Song song;

        /**
         * The Song arrives as a parcelable under "key_music" inside the bundle extra
         * "key_extract"; awaitSong polls song to see that this has happened.
         */
        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            song = data.getBundleExtra("key_extract").getParcelable("key_music");
        }
    }

    public static class Host extends BaseActivity {
        /**
         * Makes Target the host's current fragment, which becomes the target of the picker.
         */
        @Override public Fragment createFragment() { return new Target(); }
    }

    private Host activity;
    private Target target;
    private MusicFragment fragment;
    private String tone;

    /**
     * Inserts a provider row with duration stored as a string and is_music 1, and registers the
     * same duration with ShadowMediaPlayer so a player on that path can prepare.
     */
    private void song(String id, String artist, String title, String path, long duration) {
        ContentValues v = new ContentValues();
        v.put("_id", id);
        v.put("artist", artist);
        v.put("title", title);
        v.put("_data", path);
        v.put("_display_name", new File(path).getName());
        v.put("duration", String.valueOf(duration));
        v.put("is_music", 1);
        RuntimeEnvironment.getApplication().getContentResolver().insert(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo((int) duration, 0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Measured and laid out on each call, so the RecyclerView creates holders for its current
     * adapter contents.
     */
    private RecyclerView list() {
        RecyclerView view = activity.findViewById(R.id.rcv_music);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    private View row(int position) {
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private void search(String text) {
        ((EditText) activity.findViewById(R.id.edtSearch)).setText(text);
        // Advances the main looper's clock 600 ms, so delayed work posted by the text change runs
        // before counts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Before
    public void openScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestMediaStore.setUp();
        // The Music folder under the app's files dir holds the generated tone.
        File dir = new File(context.getFilesDir(), "Music");
        dir.mkdirs();
        tone = new File(dir, "tone.mp3").getAbsolutePath();
        // Encodes a 10 s 440 Hz sine as mp3; inheritIO shows ffmpeg's errors in the test output.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=10",
                "-c:a", "libmp3lame", tone).inheritIO().start();
        assertEquals(0, p.waitFor());
        song("1", "Band", "Morning Tone", tone, 10000);
        song("2", "Other", "Evening Walk", tone, 10000);
        // gone.mp3 is never written, so this row has no file on disk.
        song("3", "Band", "Gone Song", new File(dir, "gone.mp3").getAbsolutePath(), 5000);

        activity = Robolectric.buildActivity(Host.class).setup().get();
        idle();
        target = (Target) activity.getCurrentFragment();
        fragment = MusicFragment.newInstance("");
        // Target receives the picker's result through onActivityResult.
        fragment.setTargetFragment(target, 8);
        activity.addFragment(R.id.frame_container, fragment, "MusicFragment", false);
        idle();
    }

    private void awaitSong() throws Exception {
        // Up to 200 polls of 50 ms, about 10 s; it does not fail by itself.
        for (int i = 0; i < 200 && target.song == null; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    @Test
    public void searchedSongIsCutToItsRangeAndHandedBack() throws Exception {
        // The picker covers the screen it was opened over.
        assertEquals(0xFF, ((android.graphics.drawable.ColorDrawable) fragment.requireView().getBackground()).getAlpha());
        // Only music whose file exists is listed.
        assertEquals(2, list().getAdapter().getItemCount());
        activity.findViewById(R.id.imgDone).performClick();
        search("evening");
        assertEquals(1, list().getAdapter().getItemCount());
        // Tapping a row selects it and shows its range controls.
        row(0).performClick();
        idle();
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.layout_range).getVisibility());
        // Each bar is driven as a drag: start tracking, change to the value from the user, stop
        // tracking; start goes to 2000 and end to 6000.
        for (int[] move : new int[][]{{R.id.seek_start, 2000}, {R.id.seek_end, 6000}}) {
            SeekBar bar = row(0).findViewById(move[0]);
            SeekBar.OnSeekBarChangeListener l = ((ShadowSeekBar) shadowOf(bar)).getOnSeekBarChangeListener();
            l.onStartTrackingTouch(bar);
            l.onProgressChanged(bar, move[1], true);
            l.onStopTrackingTouch(bar);
        }
        row(0).findViewById(R.id.btn_use_song).performClick();
        awaitSong();
        assertEquals(1, target.requestCode);
        assertEquals(Activity.RESULT_OK, target.resultCode);
        assertEquals("Evening Walk", target.song.getTitle());
        // 6000 - 2000 = 4000 ms between the two handles.
        assertEquals(4000, target.song.getDurationMs());
        File cut = new File(target.song.path);
        assertEquals(new File(context().getCacheDir(), "video_extract.mp3").getAbsolutePath(), cut.getAbsolutePath());
        // 4 s of a 10 s mp3 should be well under half the original's size.
        assertTrue(cut.length() > 0 && cut.length() < new File(tone).length() / 2);
        assertFalse(fragment.isAdded());
        // The picker is removed and its player has reached END, that is released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(fragment.mediaPlayer).getState());
    }

    @Test
    public void aSongOfTheSameFileTappedWhileTheFirstLoadsPlays() {
        // Makes the shadow player handle calls in the wrong state as a device would.
        shadowOf(fragment.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        row(0).performClick();
        // Both rows use the same tone file, and the second tap comes before the looper runs the
        // first one's loading.
        row(1).performClick();
        idle();
        assertTrue(fragment.mediaPlayer.isPlaying());
    }

    @Test
    public void untouchedRangeReturnsTheWholeSongWithoutACut() throws Exception {
        row(0).performClick();
        idle();
        row(0).findViewById(R.id.btn_use_song).performClick();
        idle();
        assertEquals("Morning Tone", target.song.getTitle());
        assertEquals(tone, target.song.path);
        assertEquals(10000, target.song.getDurationMs());
        // With the range untouched the original path and full 10000 ms come back, and no cut file
        // is written.
        assertFalse(new File(context().getCacheDir(), "video_extract.mp3").exists());
    }

    @Test
    public void searchMatchesTitleOrArtistAndClearingShowsAll() {
        activity.findViewById(R.id.imgDone).performClick();
        // The match ignores case: "BAND" finds the artist Band, and only one of its two songs has
        // a file.
        search("BAND");
        assertEquals(1, list().getAdapter().getItemCount());
        search("nothing like it");
        assertEquals(0, list().getAdapter().getItemCount());
        // An empty query lists every song whose file exists again.
        search("");
        assertEquals(2, list().getAdapter().getItemCount());
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
