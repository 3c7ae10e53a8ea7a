/*
 * Checks the slideshow editor's three kinds of overlay: stickers from the asset lists, text from
 * the add-text dialog and drawings returned by the brush screen. Each one becomes a
 * StickerViewEdit in rlMain and a row with the same tag in its section's timeline list, and its
 * end time starts at the total duration. Leaving a sticker through its delete corner removes both
 * the view and the row. openEditor builds CreateVideoActivity from two generated photos with every
 * media player reporting 5000 ms, and layout sizes the whole window to 1080 by 1920 so touch
 * coordinates land on laid-out views. The last test sets ranges directly and moves the playback
 * position through reflection.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.Aldevan.TopVMaker.CreateVideoActivity;
import com.Aldevan.TopVMaker.R;
import com.Aldevan.TopVMaker.common.CustomBrushView;
import com.Aldevan.TopVMaker.view.editor.EditorBottomView;
import com.Aldevan.TopVMaker.view.editor.StickerViewEdit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stickers, text and brush drawings in the editor, each with its timeline row and time range. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorOverlaysTest {
    private CreateVideoActivity activity;
    private VideoSlideshowFragment fragment;
    private EditorBottomView bottom;
    /**
     * The container every overlay view is added to; the tests count its children to see overlays
     * appear and disappear.
     */
    private RelativeLayout rlMain;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Called again after views are added, because dispatched touches and view holder lookups work
     * only on measured, laid-out views.
     */
    private void layout() {
        View view = activity.getWindow().getDecorView();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Each call is a separate one-off event, so a down and its up take two calls.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** Selects the sticker (tap on it), then taps its delete corner. */
    private void delete(StickerViewEdit sticker) {
        layout();
        // The sticker's location is where its delete corner sits; the first tap lands 5 pixels
        // inside it, so it selects the sticker without deleting it.
        float x = sticker.getXLocation(), y = sticker.getYLocation();
        touch(sticker, MotionEvent.ACTION_DOWN, x + 5, y + 5);
        touch(sticker, MotionEvent.ACTION_UP, x + 5, y + 5);
        touch(sticker, MotionEvent.ACTION_DOWN, x, y);
        idle();
    }

    @Before
    public void openEditor() throws Exception {
        // Every shadow media player source reports a 5000 ms length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<String> photos = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File file = new File(context.getFilesDir(), "slide" + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
            // Two 480 by 480 green JPEGs, passed as both key_data and key_original.
            bitmap.eraseColor(0xFF00FF00);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            photos.add(file.getAbsolutePath());
        }
        Intent intent = new Intent(context, CreateVideoActivity.class)
                .putStringArrayListExtra("key_data", photos)
                .putStringArrayListExtra("key_original", photos);
        activity = Robolectric.buildActivity(CreateVideoActivity.class, intent).setup().get();
        // The idle lets the activity's first fragment attach before it is cast to
        // VideoSlideshowFragment.
        idle();
        fragment = (VideoSlideshowFragment) activity.getCurrentFragment();
        bottom = activity.findViewById(R.id.editor_bottom_view);
        rlMain = activity.findViewById(R.id.rlMain);
        layout();
    }

    @Test
    public void stickerFromAssetsWithItsRowAndRange() {
        fragment.onSectionSelected(EditorBottomView.Section.STATUS);
        LinearLayout categories = activity.findViewById(R.id.linear_status_view);
        // Three category buttons; the second one (index 1) lists three images, and the first of
        // those becomes the sticker.
        assertEquals(3, categories.getChildCount());
        categories.getChildAt(1).performClick();
        layout();
        RecyclerView images = activity.findViewById(R.id.recyclerview_icon_status);
        assertEquals(3, images.getAdapter().getItemCount());
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();

        // The tag is the chosen asset's URL with 0 appended; the row in linear_icon carries the
        // same tag, which is how a row and its sticker are matched.
        String tag = "file:///android_asset/images/s2/shape_1.png0";
        assertEquals(1, rlMain.getChildCount());
        StickerViewEdit sticker = (StickerViewEdit) rlMain.getChildAt(0);
        assertEquals(tag, sticker.getTag());
        LinearLayout rows = activity.findViewById(R.id.linear_icon);
        assertEquals(1, rows.getChildCount());
        assertEquals(tag, rows.getChildAt(0).getTag());
        assertEquals(fragment.getTotalDuration(), sticker.getEndTime());

        // 20 and 60 are percentages of the total duration, turned into times with integer
        // division: total * 20 / 100 and total * 60 / 100.
        fragment.setStickerTiming(20, 60, tag);
        assertEquals(fragment.getTotalDuration() * 20 / 100, sticker.getStartTime());
        assertEquals(fragment.getTotalDuration() * 60 / 100, sticker.getEndTime());

        // A new sticker is in edit, so its delete corner works at once.
        layout();
        // One tap at the sticker's location deletes it without the selecting tap that delete sends
        // first.
        touch(sticker, MotionEvent.ACTION_DOWN, sticker.getXLocation(), sticker.getYLocation());
        idle();
        assertEquals(0, rlMain.getChildCount());
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void textFromTheDialogWithItsRow() {
        fragment.onSectionSelected(EditorBottomView.Section.TEXT);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_add_text)).setText("Hello");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(1, rlMain.getChildCount());
        StickerViewEdit sticker = (StickerViewEdit) rlMain.getChildAt(0);
        // The typed text is drawn into the sticker's bitmap, so that bitmap is wider than one
        // pixel.
        assertTrue(sticker.getBitmap().getWidth() > 1);
        LinearLayout rows = activity.findViewById(R.id.linear_addText);
        assertEquals(1, rows.getChildCount());
        assertEquals(sticker.getTag(), rows.getChildAt(0).getTag());
        // The first text row gets the label T1.
        assertEquals("T1", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_text)).getText().toString());
        assertEquals(fragment.getTotalDuration(), sticker.getEndTime());

        delete(sticker);
        assertEquals(0, rlMain.getChildCount());
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void brushDrawingComesBackAsAStickerAndGoes() throws Exception {
        fragment.onSectionSelected(EditorBottomView.Section.TIME);
        idle();
        BrushFragment brushFragment = (BrushFragment) activity.getSupportFragmentManager().findFragmentByTag("BrushFragment");
        // Opening the TIME section shows the brush fragment, with request code 22 pointing back at
        // the editor.
        assertEquals(22, brushFragment.getTargetRequestCode());
        layout();
        CustomBrushView brush = brushFragment.requireView().findViewById(R.id.brush_view);
        touch(brush, MotionEvent.ACTION_DOWN, 10, 10);
        touch(brush, MotionEvent.ACTION_MOVE, 100, 100);
        touch(brush, MotionEvent.ACTION_UP, 100, 100);
        // Kept before Done so it can be compared with the width of the bitmap that comes back.
        int drawnWidth = brush.getWidth();
        brushFragment.requireView().findViewById(R.id.imgDone).performClick();
        idle();
        assertTrue(activity.getCurrentFragment() == fragment);
        // The sticker is not there right after the idle, so the loop sleeps 100 ms and drains the
        // looper up to 600 times (60 seconds in all), stopping once rlMain has a child.
        for (int i = 0; i < 600 && rlMain.getChildCount() == 0; i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(1, rlMain.getChildCount());
        StickerViewEdit sticker = (StickerViewEdit) rlMain.getChildAt(0);
        // The tag ends in .png9999, and the linear_addBrush row below carries the same tag.
        assertTrue(sticker.getTag().toString().endsWith(".png9999"));
        // The drawing covers the preview where it was drawn.
        assertEquals(drawnWidth, sticker.getBitmap().getWidth());
        // (55, 55) lies on the diagonal stroke from (10, 10) to (100, 100), so that pixel is
        // painted.
        assertTrue(android.graphics.Color.alpha(sticker.getBitmap().getPixel(55, 55)) > 0);
        LinearLayout rows = activity.findViewById(R.id.linear_addBrush);
        assertEquals(1, rows.getChildCount());
        assertEquals(sticker.getTag(), rows.getChildAt(0).getTag());
        assertEquals(fragment.getTotalDuration(), sticker.getEndTime());

        delete(sticker);
        assertEquals(0, rlMain.getChildCount());
        assertEquals(0, rows.getChildCount());
    }

    /** The preview's tick at a given time (Kotlin-internal members, reached by name). */
    private void showAt(long position) throws Exception {
        // Sets the position field directly and then calls every declared method whose name begins
        // with updateStickerVisibility, so no player has to run.
        java.lang.reflect.Field field = VideoSlideshowFragment.class.getDeclaredField("playbackPosition");
        field.setAccessible(true);
        field.setLong(fragment, position);
        for (java.lang.reflect.Method m : VideoSlideshowFragment.class.getDeclaredMethods()) {
            if (m.getName().startsWith("updateStickerVisibility")) m.invoke(fragment);
        }
    }

    @Test
    public void overlaysShowOnlyInTheirRange() throws Exception {
        StickerViewEdit early = new StickerViewEdit(activity);
        StickerViewEdit late = new StickerViewEdit(activity);
        early.setTag("a");
        late.setTag("b");
        rlMain.addView(early);
        rlMain.addView(late);
        long total = fragment.getTotalDuration();
        // a covers 0 to 50 percent of the total and b covers 50 to 100 percent.
        fragment.setStickerTiming(0, 50, "a");
        fragment.setStickerTiming(50, 100, "b");

        showAt(total / 4);
        assertEquals(View.VISIBLE, early.getVisibility());
        assertEquals(View.GONE, late.getVisibility());

        showAt(total * 3 / 4);
        assertEquals(View.GONE, early.getVisibility());
        assertEquals(View.VISIBLE, late.getVisibility());

        // At exactly half, both are visible, so a range includes both its start and its end.
        showAt(total / 2);
        assertEquals(View.VISIBLE, early.getVisibility());
        assertEquals(View.VISIBLE, late.getVisibility());
    }
}
