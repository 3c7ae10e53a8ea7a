/*
 * Drives the home screen's back button in Robolectric against the test media store, with storage
 * permission either granted or left denied. madeVideo adds one video row under the app's videos
 * folder. The two dialog probes tell the exit dialog and the rate dialog apart by a button that
 * only one of them holds. The tests then change the rate preferences to show when back offers the
 * rate dialog and when it shows the exit dialog instead.
 */
package com.Aldevan.TopVMaker;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.Prefs;
import unnamed.TestMediaStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's back: the exit dialog and its buttons, and the gate that may offer the rate dialog instead. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        // Installed before any activity is built, so the media query HomeActivity makes on back
        // goes to this store and its cursor can be checked later.
        TestMediaStore.setUp();
    }

    private HomeActivity openHome(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            // Granting happens before the activity is built; openHome(false) skips it and leaves
            // both permissions denied.
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return home;
    }

    private void madeVideo() throws Exception {
        // The file itself is empty; only its path and the 5000 ms duration in the inserted row
        // describe the made video.
        File video = new File(unnamed.FileUtils.getVideosSubFolder(), "made.mp4");
        video.getParentFile().mkdirs();
        video.createNewFile();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, video.getAbsolutePath());
        values.put(MediaStore.Video.Media.DURATION, 5000L);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    private boolean exitDialogShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The OK button id is what marks the exit dialog; rateDialogShown does the same with the
        // rate button.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btnOk) != null;
    }

    private boolean rateDialogShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_rate) != null;
    }

    @Test
    public void exitDialogOkLeavesAndCancelStays() {
        openHome(true).onBackPressed();
        assertTrue(exitDialogShown());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        // Cancel only dismisses the dialog; the second back press opens a new dialog, and its OK
        // finishes home.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void withoutStoragePermissionBackShowsTheExitDialog() throws Exception {
        madeVideo();
        // Even with a made video, denied storage permission makes back show the exit dialog and
        // not the rate dialog.
        openHome(false).onBackPressed();
        assertTrue(exitDialogShown());

        // -1 is PackageManager.PERMISSION_DENIED; a denied answer to request 1 is met with the
        // request_permission toast.
        home.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{-1});
        assertEquals(home.getString(R.string.request_permission), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMadeVideoOffersTheRateDialogUntilRated() throws Exception {
        madeVideo();
        openHome(true).onBackPressed();
        assertTrue(rateDialogShown());
        // The query that found the video must have closed its cursor.
        assertTrue(TestMediaStore.lastCursor.isClosed());

        // With key_rate_app set to 1 the offer stops, so the next back press shows the exit
        // dialog.
        Prefs.getInstance().putInt("key_rate_app", 1);
        home.onBackPressed();
        assertTrue(exitDialogShown());
    }

    @Test
    public void askingAgainWaitsForTenStarts() throws Exception {
        madeVideo();
        // With key_rate_again set, 3 starts are not enough and back shows the exit dialog; once
        // key_number_start_app reaches 10, back offers the rate dialog again.
        Prefs.getInstance().putInt("key_rate_again", 1);
        Prefs.getInstance().putInt("key_number_start_app", 3);
        openHome(true).onBackPressed();
        assertTrue(exitDialogShown());

        Prefs.getInstance().putInt("key_number_start_app", 10);
        home.onBackPressed();
        assertTrue(rateDialogShown());
    }
}
