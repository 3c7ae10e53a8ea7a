/*
 * Stateless helpers that build screen pieces from layouts and the caller's data; each call looks
 * up views by id, fills them and wires listeners, keeping nothing between calls. The rating dialog
 * sends every click to one RateDialogBuilder that also holds its views, while the ad binding must
 * register every asset view before setNativeAd.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.Aldevan.TopVMaker.R
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import java.util.Calendar
import java.util.TimeZone

/** Screen helpers: time format, the rate and alert dialogs, and the native ad binding. */
object UiUtils {
    /**
     * Hours are dropped, so only durations under one hour read correctly: 65,000 ms gives "01:05",
     * but 3,725,000 ms (1 h 2 min 5 s) also gives "02:05".
     */
    fun formatTime(millis: Long): String {
        val cl = Calendar.getInstance()
        // the value is a duration, so it must not be shifted by the device time zone
        cl.timeZone = TimeZone.getTimeZone("UTC")
        cl.setTimeInMillis(millis)
        // Fields below 10 get a leading "0", so both parts are always two digits, e.g. second 5
        // becomes "05".
        val strSC = if (cl.get(Calendar.SECOND) >= 10) cl.get(Calendar.SECOND).toString() else "0" + cl.get(Calendar.SECOND)
        val strMIN: String = if (cl.get(Calendar.MINUTE) >= 10) cl.get(Calendar.MINUTE).toString() else "0" + cl.get(Calendar.MINUTE)
        return "$strMIN:$strSC"
    }

    /**
     * 评分弹窗
     */
    fun showRateDialog(context: Context?, callBack: () -> Unit) {
        // The plain lambda is wrapped so the builder can call it back; context may be null and is
        // passed through as is.
        val callback = RateCallbackAdapter(callBack)
        val builder = RateDialogBuilder(context, callback)
        builder.mDialog = Dialog(builder.context)
        val view = View.inflate(builder.context, R.layout.dialog_rate_app, null)
        // Stars are added in order star1 to star5, so their index in builder.stars matches their
        // star count minus one.
        builder.stars.addAll(listOf<ImageView>(
            view.findViewById(ViewIdResources.imv_star1),
            view.findViewById(ViewIdResources.imv_star2),
            view.findViewById(ViewIdResources.imv_star3),
            view.findViewById(ViewIdResources.imv_star4),
            view.findViewById(ViewIdResources.imv_star5),
        ))
        builder.btn_rate = view.findViewById(R.id.btn_rate)
        builder.imvEmoji = view.findViewById(R.id.imv_emoji)
        builder.tvEmoji = view.findViewById(R.id.tv_emoji)
        builder.llEmoji = view.findViewById(R.id.ll_emoji)
        builder.ll_rate = view.findViewById(R.id.ll_rate)
        builder.ll_btn = view.findViewById(R.id.ll_btn)
        builder.txtContent = view.findViewById(R.id.txt_content)
        val btnLater: Button = view.findViewById(R.id.btn_later)
        builder.ll_review = view.findViewById(R.id.ll_review)
        builder.imv_star = view.findViewById(R.id.imv_star)

        // five-star flag set: hide the rating controls and show the review section
        val star5 = Prefs.getInstance().preferences.getBoolean("key_five_star", false)
        if(star5) {
            builder.imv_star.visibility = View.GONE
            builder.ll_review.visibility = View.VISIBLE
            builder.ll_rate.visibility = View.GONE
            builder.ll_btn.visibility = View.GONE
        }

        // A window feature must be requested before setContentView, or Android throws; the
        // transparent background lets the layout's own shape show.
        builder.mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        builder.mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        builder.mDialog.setContentView(view)
        // Not cancelable: the back key does not dismiss it, so only the dialog's own buttons can
        // act on it.
        builder.mDialog.setCancelable(false)
        builder.mDialog.show()
        // The same builder listens to all nine views, the five stars and the four buttons, and
        // tells them apart itself.
        view.findViewById<ImageView>(ViewIdResources.imv_star1).setOnClickListener(builder)
        view.findViewById<ImageView>(ViewIdResources.imv_star2).setOnClickListener(builder)
        view.findViewById<ImageView>(ViewIdResources.imv_star3).setOnClickListener(builder)
        view.findViewById<ImageView>(ViewIdResources.imv_star4).setOnClickListener(builder)
        view.findViewById<ImageView>(ViewIdResources.imv_star5).setOnClickListener(builder)
        view.findViewById<Button>(ViewIdResources.btn_rate).setOnClickListener(builder)
        view.findViewById<Button>(ViewIdResources.btn_later).setOnClickListener(builder)
        view.findViewById<Button>(ViewIdResources.btn_feedback).setOnClickListener(builder)
        view.findViewById<Button>(ViewIdResources.btn_later2).setOnClickListener(builder)
        // This runs after the rate button's listener is attached, so the button starts out
        // ignoring clicks.
        builder.btn_rate.setClickable(false)
    }


    /**
     * Returns the dialog without showing it; the caller must call show().
     */
    fun createAlertDialog(
        context: Context,
        title: String? = null,
        message: String? = null,
        positive: String,
        negative: String,
        calBack: (Int) -> Unit,
    ): AlertDialog {
        val alertDialogBuilder = AlertDialog.Builder(context)
        // A title or message is set only when non-null, so passing neither gives a dialog with
        // just the two buttons.
        title?.let {
            alertDialogBuilder.setTitle(title)
        }
        message?.let {
            alertDialogBuilder.setMessage(message)
        }
        // The positive listener gets the title, message, both labels and calBack; the negative
        // button uses the shared AlertCancelListener object.
        val posListener = AlertClickListener(title, message, positive, calBack, negative)
        alertDialogBuilder.setPositiveButton(positive, posListener)
        alertDialogBuilder.setNegativeButton(negative, AlertCancelListener)
        return alertDialogBuilder.create()
    }


    /**
     * bind Native Ad View
     */
    fun bindNativeAd(nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media))

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline))
        // Each asset view must be registered on the ad view before it is filled and before
        // setNativeAd, so the SDK can track it.
        adView.setBodyView(adView.findViewById(R.id.ad_body))
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action))
        adView.setIconView(adView.findViewById(R.id.ad_app_icon))
        adView.setPriceView(adView.findViewById(R.id.ad_price))
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars))
        adView.setStoreView(adView.findViewById(R.id.ad_store))
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser))

        (adView.getHeadlineView() as TextView).setText(nativeAd.headline)

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.body == null) {
            // Missing text assets use INVISIBLE, keeping their space in the layout; only the
            // missing icon below uses GONE and gives up its space.
            adView.getBodyView().visibility = View.INVISIBLE
        } else {
            adView.getBodyView().visibility = View.VISIBLE
            (adView.getBodyView() as TextView).setText(nativeAd.body)
        }
        if (nativeAd.callToAction == null) {
            adView.getCallToActionView().visibility = View.INVISIBLE
        } else {
            adView.getCallToActionView().visibility = View.VISIBLE
            (adView.getCallToActionView() as Button).setText(nativeAd.callToAction)
        }
        if (nativeAd.icon == null) {
            adView.getIconView().visibility = View.GONE
        } else {
            (adView.getIconView() as ImageView).setImageDrawable(nativeAd.icon.getDrawable())
            adView.getIconView().visibility = View.VISIBLE
        }
        if (nativeAd.price == null) {
            adView.getPriceView().visibility = View.INVISIBLE
        } else {
            adView.getPriceView().visibility = View.VISIBLE
            (adView.getPriceView() as TextView).setText(nativeAd.price)
        }
        if (nativeAd.store == null) {
            adView.getStoreView().visibility = View.INVISIBLE
        } else {
            adView.getStoreView().visibility = View.VISIBLE
            (adView.getStoreView() as TextView).setText(nativeAd.store)
        }
        if (nativeAd.starRating == null) {
            adView.getStarRatingView().visibility = View.INVISIBLE
        } else {
            (adView.getStarRatingView() as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.getStarRatingView().visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            adView.getAdvertiserView().visibility = View.INVISIBLE
        } else {
            (adView.getAdvertiserView() as TextView).setText(nativeAd.advertiser)
            adView.getAdvertiserView().visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)

        // The controller is queried for every ad, even those with no video.
        val vc = nativeAd.videoController

        // Video lifecycle callbacks are only registered when the ad has video content.
        if(vc.hasVideoContent()) {
            // A new VideoLifecycleCallback is created for each bound ad.
            vc.videoLifecycleCallbacks = VideoLifecycleCallback()
        }
    }
}
