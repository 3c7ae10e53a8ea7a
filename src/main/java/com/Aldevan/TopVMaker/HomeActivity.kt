/*
 * Home screen that asks for the two storage permissions, shows a cached native ad, and opens
 * MainActivity from three entries, each adding a different "from" extra or none. pendingIntent is
 * the state shared between the click handlers and onRequestPermissionsResult. A click stores its
 * Intent before any permission request, so a later grant can start that same screen. The back
 * press runs a fixed chain: missing permissions, then a count of saved videos, then rate-prompt
 * timing. That chain ends in the exit dialog, the rate dialog or a full-screen home ad.
 */
package com.Aldevan.TopVMaker

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.Aldevan.TopVMaker.common.GTextView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import java.io.File
import java.util.Calendar
import unnamed.UiUtils
import unnamed.BackPressCallback
import unnamed.ExitDialogCancelListener
import unnamed.ExitDialogOkListener
import unnamed.FileUtils
import androidx.core.app.ActivityCompat
import unnamed.Prefs
import androidx.core.content.ContextCompat

class HomeActivity : AppCompatActivity() {

    /**
     * Compared in onRequestPermissionsResult so that results of any other request are ignored.
     */
    private val requestCode: Int = 1
    /**
     * Both must be granted before a screen is launched, and before the back press does anything
     * beyond showing the exit dialog.
     */
    private val permissions = arrayOf<String>(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Intent of the entry tapped most recently. It stays null when the only request so far came
     * from onCreate, so a grant then starts nothing.
     */
    private var pendingIntent: Intent? = null

    /**
     * Each branch hands BackPressCallback a different number: 0 after the rate dialog, 1 for the
     * ad shown in place of the rate prompt, and 2 for the plain ad path.
     */
    override fun onBackPressed() {
        var result = true
        for (p in permissions) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                result = false
                break
            }
        }
        // Without storage access the MediaStore query is skipped entirely.
        if (!result) {
            showExitDialog()
            return
        }
        // Counts videos that have a non-zero duration, a path in the app's folder ("Greensoft") and a
        // file that still exists. A null resolver or cursor leaves the count at 0.
        val resolver: ContentResolver? = SlideShowApplication.getContext().contentResolver
        val cursor = resolver?.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            null,
            null,
            null,
            MediaStore.Video.VideoColumns.DATE_MODIFIED + " desc"
        )
        var count = 0
        if (cursor != null) {
            val columnIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA)
            while (cursor.moveToNext()) {
                var videoFile: File?
                val duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION))
                if (duration != 0L) {
                    val path = cursor.getString(columnIndex)
                    if (path.contains("Greensoft")) {
                        videoFile = File(path)
                        if (videoFile != null && videoFile.exists()) {
                            count += 1
                        }
                    }
                }
            }
            cursor.close()
        }

        val prefs = Prefs.getInstance()
        // Any non-zero value means the rate prompt is never offered again.
        val isRated = prefs.getInt("key_rate_app", 0) //0 not rate

        // With no saved video counted, or the app already rated, the rate prompt is skipped and
        // only an ad or the exit dialog can appear.
        if (count < 1 || isRated != 0) {
            //            normal show ads
            val slideshowApplication = SlideShowApplication.getInstance()
            if (slideshowApplication == null || !slideshowApplication.isHomeAdLoaded) {
                showExitDialog()
            } else {
                slideshowApplication.showHomeAdWithCallback(BackPressCallback(2,this))
            }
        } else {
            val isRateAgain = prefs.getInt("key_rate_again", 0)
            val countApp = prefs.getInt("key_number_start_app", 0)
            val timeApp = prefs.preferences.getLong("key_start_time", 0)
            var between: Long = 0
            val now = Calendar.getInstance().time
            // Whole days since key_start_time. A start 8 days ago gives 691,200,000 ms /
            // 86,400,000 = 8, so isEnoughDay is true. A missing key reads as 0, which makes the
            // gap huge.
            between = (now.time - timeApp) / (24 * 60 * 60 * 1000)
            var isEnoughDay = false
            isEnoughDay = between >= 7
            val rateRemindTimeApp = prefs.preferences.getLong("key_time_rate", 0)
            var isEnoughTime = false
            // Whole minutes since key_time_rate. A value 45 minutes old gives 2,700,000 / 60,000 =
            // 45, which is at least 30; a missing key counts as long enough.
            between = (Calendar.getInstance().time.time - rateRemindTimeApp) / (60 * 1000)
            isEnoughTime = between >= 30
            // With key_rate_again at 0, 30 minutes since the last reminder is enough. At 1 it also
            // needs at least 10 starts and 7 days. Any other value never shows the rate dialog.
            if ((isRateAgain == 1 && countApp >= 10 && isEnoughDay && isEnoughTime)
                || (isRateAgain == 0 && isEnoughTime)
            ) {
                UiUtils.showRateDialog(this, BackPressCallback(0,this))
            } else {
                // When the timing rules don't allow the rate dialog, this falls back to the same
                // ad-or-exit choice as the branch above.
                val slideshowApplication = SlideShowApplication.getInstance()
                if (slideshowApplication == null || !slideshowApplication.isHomeAdLoaded) {
                    showExitDialog()
                } else {
                    slideshowApplication.showHomeAdWithCallback(BackPressCallback(1,this))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A window feature has to be requested before setContentView adds content, which is why it
        // comes first here.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val slideshowAppHomeDown = SlideShowApplication.getInstance()
        if (slideshowAppHomeDown != null && slideshowAppHomeDown.isHomeAdLoaded) {
            // The home ad is shown at creation whenever one is already loaded.
            slideshowAppHomeDown.showHomeAd()
        }
        setContentView(R.layout.home_activity)

        var isFullGranted = true
        for (p in permissions) { if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) { isFullGranted = false; break } }
        // Asked at start with pendingIntent still null, so a grant from this request only
        // dismisses the system dialog.
        if (!isFullGranted) { ActivityCompat.requestPermissions(this, permissions, requestCode) }


        // When a native ad is cached, it takes the place of the centre image.
        val nativeAdHome = SlideShowApplication.getInstance()?.nativeAd
        if(nativeAdHome != null) {
            val adView: UnifiedNativeAdView = findViewById(R.id.adView)
            UiUtils.bindNativeAd(nativeAdHome, adView)
            adView.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.img_center).visibility = View.GONE
        }

        // All three entries follow the same pattern: store the Intent, then start it if allowed or
        // request permissions and wait for the result.
        findViewById<ConstraintLayout>(R.id.imgSlideshow).setOnClickListener {
            pendingIntent = Intent(this, MainActivity::class.java)
            var validPermission = true
            for (p in permissions) { if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) { validPermission = false; break } }
            if (validPermission) {
                startActivity(pendingIntent)
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
            }
            else {
                ActivityCompat.requestPermissions(this, permissions, requestCode)
            }
        }
        findViewById<ConstraintLayout>(R.id.imgEffects).setOnClickListener {
            pendingIntent = Intent(this, MainActivity::class.java).putExtra("from", "key_effect")
            var validPermission = true
            for (p in permissions) { if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) { validPermission = false; break } }
            if (validPermission) {
                startActivity(pendingIntent)
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
            }
            else {
                ActivityCompat.requestPermissions(this, permissions, requestCode)
            }
        }
        findViewById<ConstraintLayout>(R.id.myStudio).setOnClickListener {
            pendingIntent = Intent(this, MainActivity::class.java).putExtra("from", "key_studio")
            var validPermission = true
            for (p in permissions) { if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) { validPermission = false; break } }
            if (validPermission) {
                startActivity(pendingIntent)
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
            }
            else {
                ActivityCompat.requestPermissions(this, permissions, requestCode)
            }
        }

        // The video and trim folders are handed to FileUtils.scanFolder on every creation of this
        // screen.
        FileUtils.scanFolder(File(FileUtils.getVideosSubFolder()), this)
        FileUtils.scanFolder(File(FileUtils.getVideosTrimFolder()), this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val window = this.window
            // These flags let the layout extend under the system bars. They are set again each
            // time the window regains focus.
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode != this.requestCode) return

        // A grant starts the Intent of the entry that triggered the request. A denial only shows a
        // toast, and the user has to tap the entry again.
        if (grantResults?.isNotEmpty() == true && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingIntent != null) {
                startActivity(pendingIntent)
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
            }
        } else {
            val toast = Toast.makeText(this, getString(R.string.request_permission), Toast.LENGTH_LONG)
            // toast.view can be null, and then the toast is shown without the centring and
            // padding.
            val v = toast.view?.findViewById(android.R.id.message) as TextView?
            if( v != null) {
                v.gravity = Gravity.CENTER
                val params = v.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                v.layoutParams = params
                // Padding is given in raw pixels: 100 on each side and 10 above and below.
                v.setPadding(100, 10, 100, 10)
                v.requestLayout()
            }
            toast.show()
        }
    }

    /**
     * Builds a dialog from dialog_show_text with the cached native ad, or hides the ad view when
     * none is available. The button listeners are attached only after show() and receive the
     * dialog so they can act on it.
     */
    @SuppressLint("WrongConstant")
    protected fun showExitDialog() {
        val inflater = LayoutInflater.from(this)
        val builder: AlertDialog.Builder
        val v = inflater.inflate(R.layout.dialog_show_text, null)
        builder = AlertDialog.Builder(this).setView(v)
        val alertDialog = builder.create()
        val adView = v.findViewById<UnifiedNativeAdView>(R.id.adView)

        val nativeAdDialog = SlideShowApplication.getInstance()?.nativeAd
        if(nativeAdDialog != null) {
            UiUtils.bindNativeAd(nativeAdDialog, adView)
            adView.visibility = View.VISIBLE
        } else {
            adView.visibility = View.GONE
        }

        alertDialog.show()
        val btnOk = v.findViewById<GTextView>(R.id.btnOk)
        val btnCancel = v.findViewById<GTextView>(R.id.btnCancel)
        btnOk.setOnClickListener(ExitDialogOkListener(this, alertDialog))
        btnCancel.setOnClickListener(ExitDialogCancelListener(alertDialog))
    }
}
