/*
 * Runs each FrameEffect once through loadImage on EffectVideoTest's 40 by 20 frame and reads the
 * bitmap it puts in an ImageView. The frame is saved as PNG bytes, so the pixels read back are the
 * drawn ones and each assertion can compare exact colours. The mirror effects are checked for
 * symmetry pixel by pixel. Negative and X-ray are checked against formulas on the source, the
 * ghost across three frames with a stop between them, and the blur mirror through its callback on
 * a real activity.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Each effect's rule, on a generated frame (left red, right blue, a green dot top left). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectRulesTest {
    /**
     * The same size as EffectVideoTest's frame, which run loads.
     */
    static final int W = EffectVideoTest.W, H = EffectVideoTest.H;

    /**
     * Each call writes the frame again as 1.jpg and loads it as position 0.
     */
    private Bitmap run(FrameEffect effect) throws Exception {
        File file = EffectVideoTest.writeFrame(RuntimeEnvironment.getApplication().getFilesDir(), 1);
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        effect.loadImage(view, new Photo(file.getPath()), 0);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void mirrorsAreSymmetric() throws Exception {
        Bitmap two = run(new VerticalMirrorEffect());
        Bitmap four = run(new FourMirrorEffect());
        Bitmap radial = run(new RadialMirrorEffect());
        Bitmap blend = run(new BlendEffect());
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                assertEquals(two.getPixel(x, y), two.getPixel(W - 1 - x, y));
                assertEquals(four.getPixel(x, y), four.getPixel(W - 1 - x, y));
                assertEquals(four.getPixel(x, y), four.getPixel(x, H - 1 - y));
                assertEquals(radial.getPixel(x, y), radial.getPixel(W - 1 - x, H - 1 - y));
                assertEquals(blend.getPixel(x, y), blend.getPixel(W - 1 - x, y));
            }
        }
        // The green dot at (1, 1) reappears at its mirror (W - 2, 1), that is (38, 1); the
        // four-way and radial mirrors also carry it to (38, 18).
        assertEquals(Color.GREEN, two.getPixel(W - 2, 1));
        assertEquals(Color.GREEN, four.getPixel(W - 2, H - 2));
        assertEquals(Color.GREEN, radial.getPixel(W - 2, H - 2));
        // Red at x 37 shows that the left half is the one copied onto the right.
        assertEquals(Color.RED, two.getPixel(W - 3, 10));
    }

    @Test
    public void negativeInvertsEveryChannel() throws Exception {
        Bitmap source = EffectVideoTest.frame();
        Bitmap negative = run(new RevertAllEffect());
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                // XOR with 0x00ffffff flips red, green and blue and keeps alpha; for example
                // FFFF0000 (red) becomes FF00FFFF.
                assertEquals(source.getPixel(x, y) ^ 0x00ffffff, negative.getPixel(x, y));
            }
        }
    }

    @Test
    public void xRayIsGreyWithLightAndDarkSwapped() throws Exception {
        Bitmap xray = run(new XRayEffect());
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                int c = xray.getPixel(x, y);
                assertEquals(Color.red(c), Color.green(c));
                assertEquals(Color.green(c), Color.blue(c));
            }
        }
        // In XRayEffect's weighting, pure red gives 255 * 30 / 100 = 76 and pure blue 255 * 11 /
        // 100 = 28, each then subtracted from 255.
        assertEquals(255 - 76, Color.red(xray.getPixel(2, 10)));
        assertEquals(255 - 28, Color.red(xray.getPixel(W - 2, 10)));
    }

    @Test
    public void ghostTrailsUntilStopped() throws Exception {
        GhostEffect ghost = new GhostEffect();
        // The first frame through a fresh ghost comes out unchanged.
        assertEquals(Color.RED, run(ghost).getPixel(2, 10));
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "2.jpg");
        Bitmap blank = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.BLACK);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            blank.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ghost.loadImage(view, new Photo(file.getPath()), 1);
        // At position 1 the black frame still shows some of the red from position 0.
        assertNotEquals(Color.BLACK, ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(2, 10));
        ghost.stop();
        ghost.loadImage(view, new Photo(file.getPath()), 2);
        // After stop, the same black frame comes out black, so nothing from earlier frames
        // remains.
        assertEquals(Color.BLACK, ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(2, 10));
    }
    @Test
    public void blurMirrorBlursTheFrameBehindAHalfAndItsMirror() {
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        activity.setContentView(view);
        // The shown bitmap is read only after the main looper is idled.
        new BlurBitmapCallback(new BlurMirrorEffect(new java.util.ArrayList<>()), view, 2).invoke(EffectVideoTest.frame());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Rows y 5 to 14 are mirror-symmetric across the centre for the whole left half.
        for (int y = H / 4; y < H / 4 + H / 2; y++) {
            for (int x = 0; x < W / 2; x++) {
                assertEquals(shown.getPixel(x, y), shown.getPixel(W - 1 - x, y));
            }
        }
        // Outside the mirrored band the right edge at y 10 shows red, and the centre column of row
        // 2 mixes red and blue.
        assertEquals(Color.RED, shown.getPixel(W - 2, 10));
        int c = shown.getPixel(W / 2, 2);
        assertTrue(Color.red(c) > 0 && Color.blue(c) > 0);
        // BlurHelper.blur alone also mixes both colours at the red and blue border, x = 20.
        int b = BlurHelper.blur(EffectVideoTest.frame(), 3).getPixel(W / 2, 10);
        assertTrue(Color.red(b) > 0 && Color.blue(b) > 0);
    }
}
