/*
 * Registers three made videos with the in-test MediaStore, plus one above the app folder, then
 * opens MainActivity at the studio and drives its real list through clicks. The adapter mixes
 * folder headers (StudioHeader) with VideoModel rows, so here positions 0 and 3 are headers and 1,
 * 2 and 4 are videos. A long press starts select mode, video and folder boxes build the selection,
 * done deletes it and back clears it.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Aldevan.TopVMaker.MainActivity;
import com.Aldevan.TopVMaker.R;
import com.Aldevan.TopVMaker.view.video.model.VideoModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The studio through the real screen, over made videos that MediaStore lists and that are on disk. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudioTest {
    private MainActivity activity;
    private StudioFragment fragment;
    private File a, b, c;

    /**
     * Writes 64 zero bytes so the file exists, then inserts its path and its duration in ms under
     * the external video Uri, which TestMediaStore lists back on query.
     */
    private static File video(String folder, String name, long duration) throws Exception {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Video.Media.DURATION, duration);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lays the list out at 1080x1920 on each call so that a holder exists for the position;
     * without one this throws.
     */
    private View row(int position) {
        RecyclerView view = activity.findViewById(R.id.rcvStudio);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private void tap(View view) {
        view.performClick();
        idle();
    }

    @Before
    public void openStudio() throws Exception {
        // Must come first: it empties the static store and registers the provider for the media
        // authority that the inserts below go to.
        TestMediaStore.setUp();
        a = video(FileUtils.getVideosSubFolder(), "a.mp4", 83000);
        b = video(FileUtils.getVideosSubFolder(), "b.mp4", 5000);
        c = video(FileUtils.getVideosTrimFolder(), "c.mp4", 12000);
        // The five rows asserted below show that the studio leaves out this video above the app
        // folder.
        File camera = new File(FileUtils.getAppFolder()).getParentFile();
        video(camera.getAbsolutePath(), "other.mp4", 1000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("from", "key_studio");
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        fragment = (StudioFragment) activity.getCurrentFragment();
    }

    @Test
    public void listsTheMadeVideosByFolderAndDeletesTheSelectedOnes() {
        // Five rows: the videos_sub header, a (83000 ms is 83 s, shown as 01:23), b (5000 ms,
        // shown as 00:05), the videos_trim header and c.
        assertEquals(5, fragment.studioAdapter.getItemCount());
        assertEquals("videos_sub", text(0, R.id.tvFolderName));
        assertEquals("01:23", text(1, R.id.tvDuration));
        assertEquals("00:05", text(2, R.id.tvDuration));
        assertEquals("videos_trim", text(3, R.id.tvFolderName));
        assertEquals(c.getAbsolutePath(), ((VideoModel) fragment.studioAdapter.getPathVideos().get(4)).getPath());

        // A long press on a starts select mode with a selected, since a is deleted below although
        // only c's box is tapped.
        row(1).performLongClick();
        idle();
        assertEquals(View.VISIBLE, row(4).findViewById(R.id.cbDelete).getVisibility());
        tap(row(4).findViewById(R.id.cbDelete));
        // Done deletes a and c, sends one scan broadcast per file, shrinks the list to the sub
        // header and b, and leaves select mode.
        tap(activity.findViewById(R.id.imgDone));

        assertFalse(a.exists());
        assertFalse(c.exists());
        assertTrue(b.exists());
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).count());
        assertEquals(2, fragment.studioAdapter.getItemCount());
        assertEquals("videos_sub", text(0, R.id.tvFolderName));
        assertEquals(b.getAbsolutePath(), ((VideoModel) fragment.studioAdapter.getPathVideos().get(1)).getPath());
        assertFalse(fragment.studioAdapter.isSelectMode());

        tap(row(1));
        assertTrue(activity.getCurrentFragment() instanceof PreviewFragment);
    }

    @Test
    public void aFolderCheckboxSelectsItsVideosAndSelectAllFollows() {
        row(1).performLongClick();
        idle();
        // The trim header's box selects c, its only video, so with a there are two selected; the
        // trim header is marked, the sub header is not while b is out, and select-all shows tag 0.
        tap(row(3).findViewById(R.id.imgDeleteDays));
        assertEquals(2, fragment.studioAdapter.getSelectedVideos().size());
        assertTrue(((StudioHeader) fragment.studioAdapter.getPathVideos().get(3)).isSelected());
        assertFalse(((StudioHeader) fragment.studioAdapter.getPathVideos().get(0)).isSelected());
        assertEquals("0", activity.findViewById(R.id.imgDeleteAll).getTag());

        // Selecting b completes the sub folder, so its header is marked and, with every video now
        // selected, the select-all tag turns to 1.
        tap(row(2).findViewById(R.id.cbDelete));
        assertTrue(((StudioHeader) fragment.studioAdapter.getPathVideos().get(0)).isSelected());
        assertEquals("1", activity.findViewById(R.id.imgDeleteAll).getTag());

        // With tag 1, select all clears every selection and every header mark.
        tap(activity.findViewById(R.id.imgDeleteAll));
        assertEquals(0, fragment.studioAdapter.getSelectedVideos().size());
        assertFalse(((StudioHeader) fragment.studioAdapter.getPathVideos().get(3)).isSelected());
    }

    @Test
    public void backClearsTheSelectionThenLeaves() {
        row(2).performLongClick();
        idle();
        // The first back in select mode only ends it: the selection is emptied, the delete and
        // done buttons and the row boxes are hidden, and no file is removed.
        tap(activity.findViewById(R.id.imgBack));
        assertFalse(fragment.studioAdapter.isSelectMode());
        assertEquals(0, fragment.studioAdapter.getSelectedVideos().size());
        assertEquals(View.GONE, activity.findViewById(R.id.imgDeleteAll).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.imgDone).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.cbDelete).getVisibility());
        assertTrue(a.exists() && b.exists() && c.exists());

        // The second back, with nothing selected, finishes the activity.
        tap(activity.findViewById(R.id.imgBack));
        assertTrue(activity.isFinishing());
    }
}
