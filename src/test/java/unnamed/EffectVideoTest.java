/*
 * Opens EffectVideoFragment over the trim host that MainActivity shows for key_effect, with 30
 * generated frames in the temp folder and an empty audio file whose player reports 3000 ms.
 * Holding an effect in the list starts playback with that effect applied; on release a coloured
 * range stays in the effects view. The seek bar jumps to a frame, and Done clears the frames and
 * returns RESULT_OK to the target. frame and writeFrame also build EffectRulesTest's input.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.Aldevan.TopVMaker.BaseActivity;
import com.Aldevan.TopVMaker.MainActivity;
import com.Aldevan.TopVMaker.R;
import com.Aldevan.TopVMaker.view.video.EffectsView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The effects screen on generated frames: an effect held changes the preview and paints its range; done leaves. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectVideoTest {
    /**
     * 40 by 20 pixels keeps pixel-by-pixel checks small; 30 frames give a seek bar whose maximum
     * is 29.
     */
    static final int W = 40, H = 20, FRAMES = 30;

    /** Receives the effects screen's result. */
    public static class Target extends Fragment {
        int requestCode, resultCode;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
        }
    }

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Every shadow media player reports 3000 ms with no preparation delay, the same length
        // passed to newInstance.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Left half red, right half blue, a green dot in the top left corner. */
    static Bitmap frame() {
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        // The split falls at x = 20: columns 0 to 19 are red and 20 to 39 are blue.
        canvas.drawRect(0, 0, W / 2f, H, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(W / 2f, 0, W, H, paint);
        bitmap.setPixel(1, 1, Color.GREEN);
        return bitmap;
    }

    static File writeFrame(File folder, int number) throws Exception {
        File file = new File(folder, number + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes are PNG under a .jpg name; PNG is lossless, so the effect tests can
            // compare exact colours.
            frame().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private BaseActivity activity;
    private Target target;

    /** Frames in the temp folder and a sound, then the effects screen opened over the trim host. */
    private EffectVideoFragment openScreen() throws Exception {
        // The frames are named 1.jpg to 30.jpg.
        for (int i = 1; i <= FRAMES; i++) writeFrame(new File(FileUtils.getTempFolderPath()), i);
        File audio = new File(context.getFilesDir(), "sound.aac");
        audio.createNewFile();

        Intent intent = new Intent(context, MainActivity.class).putExtra("from", "key_effect");
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        BaseProgressFragment host = (BaseProgressFragment) activity.getCurrentFragment();
        target = new Target();
        // The target is added without a view; it only has to receive the result with request code
        // 8.
        activity.getSupportFragmentManager().beginTransaction().add(target, "target").commitNow();
        EffectVideoFragment screen = EffectVideoFragment.Companion.newInstance(audio.getPath(), 3000L);
        screen.setTargetFragment(target, 8);
        host.addFragment(screen, true);
        idle();
        return screen;
    }

    @Test
    public void heldEffectChangesThePreviewPaintsItsRangeAndDoneLeaves() throws Exception {
        File folder = new File(FileUtils.getTempFolderPath());
        EffectVideoFragment screen = openScreen();
        assertTrue(activity.getCurrentFragment() instanceof EffectVideoFragment);

        View root = screen.requireView();
        // The 30 frames give 15 thumbnails in the preview strip.
        assertEquals(15, ((LinearLayout) root.findViewById(R.id.seekbar_preview_images)).getChildCount());
        assertEquals(FRAMES - 1, ((SeekBar) root.findViewById(R.id.seekbar)).getMax());
        RecyclerView list = root.findViewById(R.id.rcvEffects);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        assertEquals(context.getResources().getStringArray(R.array.effect_list).length, list.getAdapter().getItemCount());

        // Negative (revert all) is held: the next frames are shown inverted and the range grows.
        View negative = list.findViewHolderForAdapterPosition(5).itemView;
        negative.performLongClick();
        ImageView preview = root.findViewById(R.id.ivVideoPreview);
        // 300 ms of looper time is enough for at least two frames to be shown (position >= 2).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Bitmap inverted = shown(preview);
        // Red inverts to cyan, blue to yellow and the green dot to magenta.
        assertEquals(Color.CYAN, inverted.getPixel(2, 10));
        assertEquals(Color.YELLOW, inverted.getPixel(W - 2, 10));
        assertEquals(Color.MAGENTA, inverted.getPixel(1, 1));
        int position = ((SeekBar) root.findViewById(R.id.seekbar)).getProgress();
        assertTrue(position >= 2);

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        negative = list.findViewHolderForAdapterPosition(5).itemView;
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_UP reaches the item, and that ends the hold.
        negative.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        EffectsView ranges = root.findViewById(R.id.effectsView);
        assertEquals(1, ranges.getRects().size());
        RectPaint range = ranges.getRects().get(0);
        assertTrue(range.rect.right > range.rect.left);
        // The range's colour is entry 5 of color_transparent; the & 0xffffff drops the alpha byte,
        // so only RGB is compared.
        assertEquals(Color.parseColor(context.getResources().getStringArray(R.array.color_transparent)[5]) & 0xffffff,
                range.paint.getColor() & 0xffffff);
        // Released: at most the frame already scheduled is shown, then playback stays stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        int stopped = ((SeekBar) root.findViewById(R.id.seekbar)).getProgress();
        // A frame already scheduled at release may still show, so progress can end one past the
        // held position; after that it must not move.
        assertTrue(stopped <= position + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(stopped, ((SeekBar) root.findViewById(R.id.seekbar)).getProgress());
        assertEquals(1, ranges.getRects().size());

        // Dragging the seek bar moves to that frame and holds there.
        SeekBar seekBar = root.findViewById(R.id.seekbar);
        seekBar.setProgress(10);
        // setProgress alone does not count; the listener is called directly with fromUser true, as
        // a drag would.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 10, true);
        assertEquals(10, EffectVideoFragment.getCurrentPosition(screen));

        // Done: the frames are cleared, the trim screen gets request 8 and the screen is left.
        root.findViewById(R.id.imgDone).performClick();
        idle();
        File[] left = folder.listFiles((d, n) -> n.endsWith(".jpg"));
        // Either the temp folder is gone or no .jpg is left in it.
        assertTrue(left == null || left.length == 0);
        assertEquals(8, target.requestCode);
        assertEquals(Activity.RESULT_OK, target.resultCode);
        assertNotEquals(screen, activity.getCurrentFragment());
    }

    @Test
    public void leavingWithoutTheDialogReleasesTheAudio() throws Exception {
        EffectVideoFragment screen = openScreen();
        // Taken before leaving, so its state can still be checked once the fragment is popped.
        MediaPlayer player = EffectVideoFragment.getMediaPlayer(screen);
        activity.getSupportFragmentManager().popBackStackImmediate();
        idle();
        // END is the state a player reaches once it is released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
