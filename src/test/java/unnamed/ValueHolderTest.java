/*
 * Draws a HighLightView laid out at 200x100, then lays it out again at 300x150 and draws a second
 * time. The holder must return the very same RectF, still 0,0,200,100, so a size change after the
 * first draw does not rebuild the border.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.Aldevan.TopVMaker.common.HighLightView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** HighLightView's border is a lazy value: made from the view's size at the first draw, then kept. */
@RunWith(RobolectricTestRunner.class)
public class ValueHolderTest {
    @Test
    public void borderIsMadeAtFirstDrawAndKept() {
        HighLightView view = new HighLightView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 200, 100);
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        RectF border = (RectF) view.rectF.getValue();
        assertEquals(new RectF(0, 0, 200, 100), border);

        view.layout(0, 0, 300, 150);
        view.draw(canvas);
        // assertSame checks identity, so a new but equal RectF would fail.
        assertSame(border, view.rectF.getValue());
        assertEquals(new RectF(0, 0, 200, 100), border);
    }
}
