/*
 * Drives the photo picker screen under Robolectric with native graphics, against three JPEGs
 * written to app storage and registered as MediaStore image rows in two folders. The setup opens
 * the picker and checks that the folder list groups the rows into two folders, with Camera first.
 * It then taps the first folder, so the same RecyclerView switches to a PhotoAdapter holding that
 * folder's two photos; every test starts from that photo grid. Tests tap photos through real view
 * holders and read back the fragment's selected strip, the counter text and the activity result,
 * idling the main looper after each click so posted work lands.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.Aldevan.TopVMaker.PickPhotoActivity;
import com.Aldevan.TopVMaker.R;
import com.Aldevan.TopVMaker.model.Bucket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking photos through the real screen, over photos that a MediaStore provider lists. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickPhotoTest {
    private Activity activity;
    private PickPhotoFragment fragment;

    /**
     * Writes an 800x600 solid-colour JPEG under filesDir/folder and inserts a MediaStore row whose
     * DATA is its path and whose bucket name is the folder, which is what the picker groups by;
     * mkdirs simply returns false when the folder already exists, as for the second Camera photo.
     */
    private void photo(String folder, String name, int color) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getFilesDir(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder);
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Runs everything queued on the paused main looper; clicks that post work show no effect until
     * this runs.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Forces a 1080x1920 measure and layout so the RecyclerView creates view holders, since
     * findViewHolderForAdapterPosition gives null on a list never laid out; it is called again
     * after each change because the adapter may have been swapped.
     */
    private RecyclerView list(int id) {
        RecyclerView view = activity.findViewById(id);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /**
     * After setup, rcv_folder holds the PhotoAdapter, so this clicks the img_folder child of the
     * photo at that grid position.
     */
    private void tapPhoto(int position) {
        list(R.id.rcv_folder).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img_folder).performClick();
        idle();
    }

    @Before
    public void openScreen() throws Exception {
        TestMediaStore.setUp();
        photo("Camera", "a.jpg", 0xFFFF0000);
        photo("Camera", "b.jpg", 0xFF00FF00);
        photo("Trip", "c.jpg", 0xFF0000FF);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickPhotoActivity.class)
                .putStringArrayListExtra("key_url", new ArrayList<>());
        activity = Robolectric.buildActivity(PickPhotoActivity.class, intent).setup().get();
        idle();
        fragment = (PickPhotoFragment) ((PickPhotoActivity) activity).getCurrentFragment();
        // The folder list, then the first folder's photos.
        RecyclerView folders = list(R.id.rcv_folder);
        // Two items because the three rows share two bucket names: Camera holds a.jpg and b.jpg,
        // Trip holds c.jpg.
        assertEquals(2, folders.getAdapter().getItemCount());
        assertEquals("Camera", fragment.getAlbums().get(0).getName());
        // Opening a folder reuses rcv_folder for its photos, so later lookups by that id see the
        // PhotoAdapter.
        folders.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertTrue(list(R.id.rcv_folder).getAdapter() instanceof PhotoAdapter);
        assertEquals(2, list(R.id.rcv_folder).getAdapter().getItemCount());
    }

    @Test
    public void pickedPhotosBecomeJpegsForTheEditor() throws Exception {
        // Tapping position 1 before 0 makes selection order differ from grid order; the key_url
        // checks below show originals come back in tap order, b.jpg then a.jpg.
        tapPhoto(1);
        tapPhoto(0);
        assertEquals("2", ((android.widget.TextView) activity.findViewById(R.id.tv_selected)).getText().toString());
        activity.findViewById(R.id.imgDone).performClick();
        // The result is not ready on the click itself, so this sleeps 50 ms and idles up to 200
        // times, about 10 s, until the activity finishes.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(activity.isFinishing());
        // The result carries two lists: result holds the newly written JPEG paths, and key_url
        // holds the original paths.
        Intent result = shadowOf(activity).getResultIntent();
        ArrayList<String> jpegs = result.getStringArrayListExtra("result");
        ArrayList<String> originals = result.getStringArrayListExtra("key_url");
        assertEquals(2, jpegs.size());
        assertTrue(originals.get(0).endsWith("b.jpg"));
        assertTrue(originals.get(1).endsWith("a.jpg"));
        for (String path : jpegs) {
            assertTrue(path.endsWith(".jpg") && new File(path).length() > 0);
        }
    }

    @Test
    public void atTheLimitATapOnlyShowsTheToast() {
        // Setting the adapter flag directly puts the screen at its limit without picking the
        // maximum number of photos.
        fragment.photoAdapter.maxReached = true;
        tapPhoto(0);
        assertEquals(activity.getString(R.string.max_image), ShadowToast.getTextOfLatestToast());
        assertEquals(0, fragment.selectedAdapter.items.size());
    }

    @Test
    public void removeTakesThePhotoOutOfTheStrip() {
        tapPhoto(0);
        // The same Bucket object is checked before and after removal, so removal must reset the
        // instance the grid holds, not a copy.
        Bucket bucket = fragment.selectedAdapter.items.get(0);
        assertEquals(1, bucket.count);
        // rcv_selected is the strip of picked photos; its item's img_remove button is the removal
        // path under test.
        list(R.id.rcv_selected).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_remove).performClick();
        idle();
        assertEquals(0, fragment.selectedAdapter.items.size());
        assertEquals(0, bucket.count);
        assertFalse(bucket.isSelected());
        assertEquals("0", ((android.widget.TextView) activity.findViewById(R.id.tv_selected)).getText().toString());
    }

    @Test
    public void dragReordersTheStrip() {
        tapPhoto(0);
        tapPhoto(1);
        Bucket first = fragment.selectedAdapter.items.get(0);
        // Calls the drag callback directly with from 0 and to 1 instead of simulating a touch
        // drag; the first item ending at index 1 shows the strip's items list itself was
        // reordered.
        new ItemMoveListener(fragment).onItemMove(0, 1);
        assertEquals(first, fragment.selectedAdapter.items.get(1));
    }
}
