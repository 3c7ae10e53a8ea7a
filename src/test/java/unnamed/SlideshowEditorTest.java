/*
 * Drives the slideshow editor under Robolectric with native graphics, built from four solid-colour
 * 480x480 JPEGs written to filesDir and passed as both key_data and key_original. Tests lay out
 * the whole window at 1080x1920 so the lists create view holders. They idle the main looper, with
 * real sleeps where images load outside it. The fragment's private transitionTypes list is read by
 * reflection to see which transition each slide got. The tests cover the preview's slide views,
 * transition modes, the background choice, replay from the first photo, and re-picking photos
 * through the picker's result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Aldevan.TopVMaker.CreateVideoActivity;
import com.Aldevan.TopVMaker.PickPhotoActivity;
import com.Aldevan.TopVMaker.R;
import com.Aldevan.TopVMaker.common.SlideImageView;
import com.Aldevan.TopVMaker.view.editor.EditorBottomView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The slideshow editor's preview through the real screen, then the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideshowEditorTest {
    private CreateVideoActivity activity;
    private VideoSlideshowFragment fragment;
    private final ArrayList<String> photos = new ArrayList<>();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @SuppressWarnings("unchecked")
    private List<Integer> transitions() throws Exception {
        Field field = VideoSlideshowFragment.class.getDeclaredField("transitionTypes");
        field.setAccessible(true);
        return (List<Integer>) field.get(fragment);
    }

    @Before
    public void openEditor() throws Exception {
        // Every media source reports a 5000 ms duration and no preparation delay, so any
        // MediaPlayer the editor makes prepares without a real audio file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        Context context = RuntimeEnvironment.getApplication();
        // The first colour is the one the replay tests look for: high red, low green.
        int[] colors = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFF00};
        for (int i = 0; i < colors.length; i++) {
            File file = new File(context.getFilesDir(), "slide" + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            photos.add(file.getAbsolutePath());
        }
        Intent intent = new Intent(context, CreateVideoActivity.class)
                .putStringArrayListExtra("key_data", photos)
                .putStringArrayListExtra("key_original", photos);
        activity = Robolectric.buildActivity(CreateVideoActivity.class, intent).setup().get();
        idle();
        fragment = (VideoSlideshowFragment) activity.getCurrentFragment();
        // One layout pass gives the container a size and lets the editor's lists create holders.
        layout(activity.getWindow().getDecorView());
    }

    @Test
    public void previewPlaysAndAnotherStyleRebuildsIt() throws Exception {
        FrameLayout container = activity.findViewById(R.id.video_container);
        // One SlideImageView per photo and one transition id per slide.
        assertEquals(4, container.getChildCount());
        for (int i = 0; i < 4; i++) assertTrue(container.getChildAt(i) instanceof SlideImageView);
        assertEquals(4, transitions().size());
        // The slides leave one by one; the last one gets its photo when the second one leaves.
        SlideImageView last = (SlideImageView) container.getChildAt(0);
        for (int i = 0; i < 600 && last.getDrawable() == null; i++) {
            Thread.sleep(100);
            idle();
        }
        assertNotNull(last.getDrawable());

        // The transition list: "Fade" (position 3) re-animates the preview with fades only.
        RecyclerView effects = activity.findViewById(R.id.rcvEffects);
        // The layout is redone so rcvEffects creates the holder at position 3.
        layout(activity.getWindow().getDecorView());
        effects.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        assertEquals(4, container.getChildCount());
        assertEquals(4, transitions().size());
        // Fade gives id 13 to every slide, matching the FADE row in the ranges below.
        for (int id : transitions()) assertEquals(13, id);

        // Time runs: the seek bar follows the animation.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        android.widget.SeekBar seekBar = activity.findViewById(R.id.seekBar_time);
        assertEquals(fragment.getTotalDuration(), seekBar.getMax());
        assertTrue(seekBar.getProgress() > 0);
    }

    @Test
    public void transitionIdsFollowTheMode() throws Exception {
        // Each row is the inclusive id range allowed for the mode at the same index, for example 0
        // to 19 for SHUFFLE and 20 alone for DEFAULT.
        int[][] ranges = {{0, 19}, {13, 13}, {0, 3}, {4, 7}, {8, 11}, {14, 14}, {15, 15}, {12, 12}, {16, 19}, {20, 20}};
        EditorBottomView.TransitionMode[] modes = {EditorBottomView.TransitionMode.SHUFFLE, EditorBottomView.TransitionMode.FADE,
                EditorBottomView.TransitionMode.DYNAMIC, EditorBottomView.TransitionMode.SLIDE, EditorBottomView.TransitionMode.FENCE,
                EditorBottomView.TransitionMode.CIRCLE, EditorBottomView.TransitionMode.RECT, EditorBottomView.TransitionMode.CHECKERBOARD,
                EditorBottomView.TransitionMode.PUSH, EditorBottomView.TransitionMode.DEFAULT};
        for (int m = 0; m < modes.length; m++) {
            fragment.setTransitionMode(modes[m]);
            idle();
            List<Integer> ids = transitions();
            assertEquals(4, ids.size());
            for (int i = 0; i < ids.size(); i++) {
                assertTrue(modes[m] + " " + ids, ids.get(i) >= ranges[m][0] && ids.get(i) <= ranges[m][1]);
                // For modes with more than one id, no two adjacent slides share an id.
                if (i > 0 && ranges[m][0] != ranges[m][1]) assertTrue(!ids.get(i).equals(ids.get(i - 1)));
            }
        }
    }

    @Test
    public void chosenBackgroundGoesUnderTheExport() throws Exception {
        RecyclerView backgrounds = activity.findViewById(R.id.recyclerview_background);
        ((EditorBottomView) activity.findViewById(R.id.editor_bottom_view)).showSection(EditorBottomView.Section.BACKGROUND);
        layout(activity.getWindow().getDecorView());
        // Three backgrounds are offered; position 1 is picked.
        assertEquals(3, backgrounds.getAdapter().getItemCount());
        backgrounds.findViewHolderForAdapterPosition(1).itemView.performClick();
        ImageView background = activity.findViewById(R.id.ivBackgroundBlur);
        for (int i = 0; i < 100 && background.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(background.getDrawable() instanceof BitmapDrawable);
    }

    /** Sleeps and idles until the view shows a bitmap, and gives its centre's colour. */
    private static int shownColor(ImageView view) throws Exception {
        // Waits up to 300 times 50 ms, about 15 s; if no bitmap arrived by then the cast below
        // throws instead of returning a colour.
        for (int i = 0; i < 300 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            idle();
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * The looper's idling ran the whole slideshow. As a user would, this taps play once the end has
     * given the first slide its photo back; from then on frames come only as time passes, for 1 s.
     */
    private void replayForOneSecond(FrameLayout container) throws Exception {
        ImageView play = activity.findViewById(R.id.imgPlay);
        assertEquals(View.VISIBLE, play.getVisibility());
        shownColor((ImageView) container.getChildAt(container.getChildCount() - 1));
        // With the choreographer paused, frames come only as looper time advances, so five 200 ms
        // steps give exactly one second of animation.
        ShadowChoreographer.setPaused(true);
        play.performClick();
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    @Test
    public void replayRunsTheClockAtThePaceOfTheSlidesFromTheFirstPhoto() throws Exception {
        FrameLayout container = activity.findViewById(R.id.video_container);
        replayForOneSecond(container);
        // The seek bar counts milliseconds, so one second of replay reads 1000.
        assertEquals(1000, ((android.widget.SeekBar) activity.findViewById(R.id.seekBar_time)).getProgress());
        int first = shownColor((ImageView) container.getChildAt(container.getChildCount() - 1));
        // After one second the top slide still shows high red and low green, the first photo's
        // colour; the hex string is the failure message.
        assertTrue(Integer.toHexString(first), android.graphics.Color.red(first) > 200 && android.graphics.Color.green(first) < 60);
    }

    @Test
    public void replayAfterACircleSlideshowShowsTheFirstPhotoAgain() throws Exception {
        fragment.setTransitionMode(EditorBottomView.TransitionMode.CIRCLE);
        FrameLayout container = activity.findViewById(R.id.video_container);
        layout(activity.getWindow().getDecorView());
        idle();
        replayForOneSecond(container);
        // Drawing the whole container samples what the circle transition composites on screen, not
        // one child's drawable.
        Bitmap frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        container.draw(new android.graphics.Canvas(frame));
        int shown = frame.getPixel(container.getWidth() / 2, container.getHeight() / 2);
        assertTrue(Integer.toHexString(shown), android.graphics.Color.red(shown) > 200 && android.graphics.Color.green(shown) < 60);
    }

    @Test
    public void imageStripRepicksThePhotos() throws Exception {
        RecyclerView strip = activity.findViewById(R.id.rcvImages);
        assertEquals(4, strip.getAdapter().getItemCount());
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking the strip starts the picker for a result, passing the current photos as
        // key_url.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PickPhotoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(photos, started.getStringArrayListExtra("key_url"));
        ImageView thumb = strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_editor_image);
        assertTrue(android.graphics.Color.red(shownColor(thumb)) > 200);
        // The picker's answer replaces the slides; it saves its photos under the same names.
        Bitmap blue = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
        blue.eraseColor(0xFF0000FF);
        // Overwriting photos.get(0) in place with blue means a blue thumbnail can only come from
        // reading that file again.
        try (FileOutputStream out = new FileOutputStream(photos.get(0))) {
            blue.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>(photos.subList(0, 2));
        // Request code 2 and -1, the value of RESULT_OK, with the first two photos in both lists;
        // the editor rebuilds with two slides.
        fragment.onActivityResult(2, -1, new Intent().putStringArrayListExtra("result", picked).putStringArrayListExtra("key_url", picked));
        idle();
        assertEquals(2, ((FrameLayout) activity.findViewById(R.id.video_container)).getChildCount());
        assertEquals(2, strip.getAdapter().getItemCount());
        layout(activity.getWindow().getDecorView());
        thumb = strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_editor_image);
        // The thumbnail may first show the old image, so this retries until its blue channel
        // passes 200.
        for (int i = 0; i < 100 && android.graphics.Color.blue(shownColor(thumb)) < 200; i++) Thread.sleep(50);
        assertTrue(android.graphics.Color.blue(shownColor(thumb)) > 200);
    }
}
