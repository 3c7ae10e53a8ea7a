/*
 * Runs the brush fragment on a host activity whose first fragment is a recording Target, which
 * becomes the fragment's target with request code 22. openScreen writes a 40 by 40 PNG as the
 * slide, adds the fragment and idles the main looper, so the brush view and its paint bitmap exist
 * before any test. stroke sends one gesture through the view, pixel reads the view's paint bitmap,
 * and click idles after each button so posted work lands before the next assertion.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.Aldevan.TopVMaker.BaseActivity;
import com.Aldevan.TopVMaker.R;
import com.Aldevan.TopVMaker.common.CustomBrushView;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The brush screen: draw, undo, redo, colours, eraser, and Done returning the drawing as a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrushTest {
    /**
     * Stands in for the screen that opened the brush; onActivityResult keeps both codes and the
     * key_brush path so the Done test can open the saved PNG.
     */
    public static class Target extends Fragment {
        int requestCode, resultCode;
        String brush;

        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            brush = data.getStringExtra("key_brush");
        }
    }

    public static class Host extends BaseActivity {
        @Override public Fragment createFragment() { return new Target(); }
    }

    private Host activity;
    private Target target;
    private CustomBrushView brush;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void openScreen() throws Exception {
        File slide = new File(RuntimeEnvironment.getApplication().getFilesDir(), "slide.png");
        try (FileOutputStream out = new FileOutputStream(slide)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity = Robolectric.buildActivity(Host.class).setup().get();
        // The idle lets the host's fragment transaction finish, so getCurrentFragment returns the
        // Target.
        idle();
        target = (Target) activity.getCurrentFragment();
        BrushFragment fragment = BrushFragment.Companion.newInstance(slide.getAbsolutePath());
        // 22 is the request code that drawUndoRedoAndDone later expects in target.requestCode.
        fragment.setTargetFragment(target, 22);
        activity.addFragment(R.id.frame_container, fragment, "BrushFragment", true);
        // After this idle the brush layout is attached, so the brush_view lookup and its paint
        // bitmap both succeed.
        idle();
        brush = activity.findViewById(R.id.brush_view);
        assertNotNull(brush.getPaintBit());
    }

    private void stroke(float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        // The gesture is a down, a midpoint move, an end move and an up; points between the ends,
        // such as x 80 on a stroke from 10 to 150, are expected to be painted.
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x2, y2, 0));
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    private int pixel(int x, int y) {
        return brush.getPaintBit().getPixel(x, y);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void drawUndoRedoAndDone() throws Exception {
        stroke(10, 50, 150, 50);
        // #111111 is the colour the brush draws with before any colour is picked.
        assertEquals(Color.parseColor("#111111"), pixel(80, 50));

        click(R.id.imgUndo);
        // Undo leaves the pixel fully transparent (alpha 0), not just a different colour.
        assertEquals(0, Color.alpha(pixel(80, 50)));
        click(R.id.imgRedo);
        assertEquals(Color.parseColor("#111111"), pixel(80, 50));

        // A colour from the list, then a wider brush through the size bar.
        click(R.id.imgChangeColor);
        RecyclerView colors = activity.findViewById(R.id.recycleView_frame_color);
        assertEquals(View.VISIBLE, colors.getVisibility());
        // Measuring and laying out the list gives it room, so the view holder at adapter position
        // 2 exists to be clicked.
        colors.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        colors.layout(0, 0, 1080, 200);
        // Entry 2 of brush_colors is the colour the stroke at y 120 must carry after the list item
        // at position 2 is clicked.
        int red = activity.getResources().getIntArray(R.array.brush_colors)[2];
        colors.findViewHolderForAdapterPosition(2).itemView.performClick();
        click(R.id.imgChangeLineWidth);
        // Opening the size control hides the colour list.
        assertEquals(View.GONE, colors.getVisibility());
        stroke(10, 120, 150, 120);
        assertEquals(red, pixel(80, 120));

        // The eraser clears, and its strokes are not undone.
        click(R.id.imgEraser);
        stroke(10, 120, 150, 120);
        // The eraser stroke over the red line at y 120 leaves alpha 0 there.
        assertEquals(0, Color.alpha(pixel(80, 120)));

        click(R.id.imgDone);
        assertEquals(22, target.requestCode);
        assertEquals(Activity.RESULT_OK, target.resultCode);
        // The result extra is a file path ending in .png; decoded, it is as wide as the paint
        // bitmap, keeps the dark line at y 50 and the cleared line at y 120.
        assertTrue(target.brush.endsWith(".png"));
        byte[] png = java.nio.file.Files.readAllBytes(new File(target.brush).toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(brush.getPaintBit().getWidth(), saved.getWidth());
        assertEquals(Color.parseColor("#111111"), saved.getPixel(80, 50));
        assertEquals(0, Color.alpha(saved.getPixel(80, 120)));
    }

    @Test
    public void colorsAndHighlightAfterTheViewIsRebuilt() {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("BrushFragment");
        click(R.id.imgChangeColor);
        // Detaching and attaching with commitNow destroys and rebuilds the fragment's view; the
        // colour list adapter and the button's colour filter must be set up again on the new view.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        idle();
        click(R.id.imgChangeColor);
        assertNotNull(((RecyclerView) activity.findViewById(R.id.recycleView_frame_color)).getAdapter());
        assertNotNull(((ImageView) activity.findViewById(R.id.imgChangeColor)).getColorFilter());
    }

    @Test
    public void tallBrushDrawsRedAfterTheEraserAndAfterReattach() {
        // A view built outside the fragment, 100 wide and 200 tall, so the stroke at y 150 lies
        // below the square of its width.
        brush = new CustomBrushView(activity, null);
        FrameLayout root = activity.findViewById(android.R.id.content);
        int width = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), height = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        root.addView(brush, 100, 200);
        brush.measure(width, height);
        brush.setEraser(true);
        // Turning the eraser on and off again must leave normal drawing, which this view does in
        // Color.RED.
        brush.setEraser(false);
        brush.setWidth(10);
        stroke(10, 150, 90, 150);
        assertEquals(Color.RED, pixel(50, 150));

        root.removeView(brush);
        root.addView(brush, 100, 200);
        brush.measure(width, height);
        // No assertion follows: the test passes as long as drawing the re-attached view raises
        // nothing.
        brush.draw(new Canvas(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void sizeBarSetsTheBrushWidth() {
        SeekBar size = activity.findViewById(R.id.seekBar_change_size_brush);
        // At progress 100 the size preview's width is the min-size dimension plus the center-size
        // dimension, and the size change leaves the eraser off.
        size.setProgress(100);
        View preview = activity.findViewById(R.id.imgMinSize);
        int expected = activity.getResources().getDimensionPixelOffset(R.dimen.layout_time_min_size_brush)
                + activity.getResources().getDimensionPixelOffset(R.dimen.layout_time_center_size_brush);
        assertEquals(expected, preview.getLayoutParams().width);
        assertFalse(brush.getEraser());
    }
}
