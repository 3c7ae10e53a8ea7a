/*
 * Shows the rate dialog on a plain activity and presses its buttons, checking the Prefs keys each
 * choice writes, the intent it starts and whether it closes. The dismiss callback counts calls in
 * a field, so each test can assert it ran once. Prefs are read back with default 0, so an
 * unwritten key reads as 0.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.Aldevan.TopVMaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rate dialog of UiUtils.showRateDialog: what each choice writes and where it sends the user. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    private Activity activity;
    private Dialog dialog;
    private int callbacks;

    @Before
    public void show() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        UiUtils.INSTANCE.showRateDialog(activity, () -> {
            callbacks++;
            return kotlin.Unit.INSTANCE;
        });
        dialog = ShadowDialog.getLatestDialog();
    }

    private void click(int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void fiveStarsAndRateOpenTheStorePageAndStopTheAsking() {
        // Rate is not clickable until a star is picked.
        assertFalse(dialog.findViewById(R.id.btn_rate).isClickable());
        click(R.id.imv_star5);
        // Picking star 5 also selects the stars below it, checked here on star 1.
        assertTrue(dialog.findViewById(R.id.imv_star1).isSelected());
        click(R.id.btn_rate);

        assertEquals(1, Prefs.getInstance().getInt("key_rate_app", 0));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Five stars lead to the store page for this package through a market uri.
        assertEquals("market://details?id=com.Aldevan.TopVMaker", store.getDataString());
        assertFalse(dialog.isShowing());
        assertEquals(1, callbacks);
    }

    @Test
    public void fewerStarsAskForFeedbackByMail() {
        // Three stars leave star 4 unselected, and rate then opens the review panel instead of
        // starting any activity.
        click(R.id.imv_star3);
        assertFalse(dialog.findViewById(R.id.imv_star4).isSelected());
        click(R.id.btn_rate);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_review).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(R.id.btn_feedback);
        // Feedback starts a SENDTO intent, the mail form, and also marks the app as rated.
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(1, Prefs.getInstance().getInt("key_rate_app", 0));
        assertEquals(1, callbacks);
    }

    @Test
    public void laterAsksAgainAfterTheRemindTime() {
        // Taken before the click so both stored times can be checked as not earlier.
        long before = System.currentTimeMillis();
        click(R.id.btn_later);

        assertEquals(0, Prefs.getInstance().getInt("key_rate_app", 0));
        assertEquals(1, Prefs.getInstance().getInt("key_rate_again", 0));
        assertTrue(Prefs.getInstance().getLong("key_time_rate", 0) >= before);
        assertTrue(Prefs.getInstance().getLong("key_start_time", 0) >= before);
        assertFalse(dialog.isShowing());
        assertEquals(1, callbacks);
    }
}
