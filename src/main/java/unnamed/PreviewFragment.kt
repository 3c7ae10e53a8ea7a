package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import com.Aldevan.TopVMaker.BaseActivity
import com.Aldevan.TopVMaker.R
import com.Aldevan.TopVMaker.SlideShowApplication
import com.Aldevan.TopVMaker.view.music.Song
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

/**
 * Shows an exported video, plays it, adds music to it through ffmpeg, and on leaving either offers
 * the rating dialog or finishes the activity.
 */
class PreviewFragment : BaseProgressFragment(), ProgressListener, jr.b {
    private var videoPath: String? = null
    internal var player: qr? = null
    private var viewCache5: HashMap<Int, View>? = null
    private val handler2: Handler = Handler()
    private val progressRunnable: Runnable
    private val tasks: MutableList<FfmpegTask> = ArrayList()

    override val screenName: String
        get() = getString(R.string.share)

    override val layoutId: Int
        get() = R.layout.fragment_preview

    override val isAdsEnabled: Boolean
        get() {
            // Reading this property has side effects: it drops pending callbacks, then shows the
            // rating dialog or finishes the activity. It always returns true.
            handler2.removeCallbacksAndMessages(null)
            val resolver = SlideShowApplication.appContext().contentResolver
            val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            val projection = null
            val selection = null
            val selectionArgs = null
            val sortOrder = "date_modified desc"
            // Number of exported videos that still exist on the device
            val count = resolver.query(uri, projection, selection, selectionArgs, sortOrder)?.let { cursor ->
                var total = 0
                // The DATA column is read as the file path of each row.
                val id = cursor.getColumnIndex(MediaStore.Video.Media.DATA)
                cursor.getColumnIndex(MediaStore.Video.Media.DATA)
                while (cursor.moveToNext()) {
                    val duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION))
                    // Rows with a zero duration are not counted.
                    if (duration != 0L) {
                        val video_path = cursor.getString(id)
                        // A row counts only if its path passes this check and the file still
                        // exists on disk.
                        if (sUa.a(video_path, "Greensoft", false, 2) && File(video_path).exists()) {
                            total++
                        }
                    }
                }
                total
            } ?: 0

            // Rating is considered only after at least two such videos exist and key_rate_app is
            // still 0.
            if (count >= 2 && SharedPrefs.getInstance().getInt("key_rate_app", 0) == 0) {
                val rateAgain = SharedPrefs.getInstance().getInt("key_rate_again", 0)
                val numberStartApp = SharedPrefs.getInstance().getInt("key_number_start_app", 0)
                val timePrev = SharedPrefs.getInstance().getLong("key_start_time", 0L)
                val cal = Calendar.getInstance()
                val startTime = cal.time
                // Whole days since key_start_time, truncated: 6.9 days gives 6 (not passed), 8
                // days gives 691,200,000 / 86,400,000 = 8 (passed).
                val isWeekPassed = (startTime.time - timePrev) / (60 * 60 * 24 * 1000) >= 7
                val milisPerMinute = 60 * 1000
                val _timePrev = SharedPrefs.getInstance().getLong("key_time_rate", 0L)

                val _cal = Calendar.getInstance()
                val _startTime = _cal.time
                // Minutes since key_time_rate. An absent key reads as 0, so the gap is huge and
                // passes.
                val isRateDelayPassed = (_startTime.time - _timePrev) / milisPerMinute >= 30
                // Offer the rating dialog while this screen is shown, otherwise just leave
                if ((rateAgain == 1 && numberStartApp >= 10 && isWeekPassed && isRateDelayPassed
                                && (activity as BaseActivity).currentFragment() is PreviewFragment)
                        || (rateAgain == 0 && isRateDelayPassed
                                && (activity as BaseActivity).currentFragment() is PreviewFragment)) {
                    // The dialog replaces finishing here, so the activity stays open behind it.
                    UiHelper.showRateDialog(context, RateDialogCallback(this))
                } else {
                    activity?.finish()
                }
            } else {
                activity?.finish()
            }
            return true
        }

    override val shouldUseLightStatusBar: Boolean
        get() = false

    init {
        // Set here because the runnable needs the fragment instance.
        this.progressRunnable = PlaybackEndRunnable(this)
    }

    override fun onSetup() {
        videoPath = arguments?.getString(KEY_PATH)
        // Asks the media scanner to index the new file, so the MediaStore count above can include
        // it.
        activity?.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(videoPath))))
    }

    override fun bindListeners() {
        (findCachedView(R.id.icon_instagram) as ImageView).setOnClickListener(PreviewClickListener(0, this))
        (findCachedView(R.id.icon_more) as ImageView).setOnClickListener(PreviewClickListener(1, this))
        (findCachedView(R.id.background_music) as CircleImageView).setOnClickListener(PreviewClickListener(2, this))
        (findCachedView(R.id.icon_facebook) as ImageView).setOnClickListener(PreviewClickListener(3, this))
    }

    override fun initData() {
        baseHeaderView?.apply {
            // Inside apply, this is the header view, so the listener gets both the header and the
            // fragment.
            setRightAction(R.drawable.ic_delete_white_24dp, DeleteClickListener(this, this@PreviewFragment))
            setLeftAction {
                activity?.finish()
            }
        }
        // The native ad takes the place of imgSlowMotion only when the application has an ad
        // loaded.
        SlideShowApplication.instance()?.nativeAd()?.let { unifiedNativeAd ->
            UiHelper.populateNativeAd(unifiedNativeAd, findCachedView(R.id.ad_preview_view) as UnifiedNativeAdView)
            findCachedView(R.id.ad_preview_view)?.visibility = View.VISIBLE
            findCachedView(R.id.imgSlowMotion)?.visibility = View.GONE
        }
        ad.a = true
        // The player is built only once and survives view recreation. It is released only in
        // onDestroy.
        if (player == null) {
            val allocator = dw(true, 16)
            val loadControl = Pq(allocator, 3000, 5000, 1500, 5000, -1, true)
            val renderersFactory = ew()
            val trackSelectionFactory = Av.a(renderersFactory)
            val trackSelector = Dv(trackSelectionFactory)
            val rFactory = Rq(context)
            player = qr(rFactory, trackSelector, loadControl)
            (findCachedView(R.id.video_view) as PlayerView).setPlayer(player)
        }
        playVideo(Uri.parse(videoPath))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1 with RESULT_OK is handled. A missing bundle or song does nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val song = data?.getBundleExtra("key_extract")?.getParcelable<Song?>("key_music")
            song?.let {
                val exoPlayer = player
                // Falls back to 0 when there is no player.
                val duration = exoPlayer?.b?.duration ?: 0L
                // The millisecond timestamp gives each output its own name.
                val outPut = StorageUtils.getOutputFolder() + "/video_" + System.currentTimeMillis() + ".mp4"
                val commands = FfmpegCommands.addMusicCommand(videoPath ?: "", it.path, outPut).toTypedArray()
                val task = FfmpegTask(FfmpegTask.Config(this@PreviewFragment, commands, duration, true, MusicAddedCallback(this, outPut)))
                task.start()
                // Kept so onDestroyView can cancel tasks still running.
                tasks.add(task)
            }
        }
    }

    override fun clearViewCache() {
        viewCache5?.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.apply {
            b.a()
            b()
            i?.run {
                if (j) {
                    release()
                }
                i = null
            }
            // Cleared so a later initData builds a new player.
            player = null
        }
    }

    override fun onDestroyView() {
        // Removes the delayed end-of-playback runnable so it cannot run after the view is gone.
        handler2.removeCallbacksAndMessages(null)
        tasks.forEach(FfmpegTask::cancel)
        var running = false
        tasks.forEach {
            if (it.isRunning()) {
                running = true
            }
            it.cancel()
        }
        if (running) zk.a()
        super.onDestroyView()
        viewCache5?.clear()
    }

    override fun onPause() {
        super.onPause()
        pausePlayer()
    }

    private fun pausePlayer() {
        player?.b?.b(false)
        player?.b?.t()
    }

    override fun a(playbackParameters: hr) {
    }

    override fun onSeekStarted() {

    }

    override fun a(trackGroups: Eu, trackSelections: Hv) {
    }

    override fun c(isLoading: Boolean) {
    }

    override fun a(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            // playback ended
            4 -> {
                onVideoEnded()
                // Waits 2000 ms after playback ends.
                handler2.postDelayed(progressRunnable, 2000L)
            }
        }
    }

    override fun b(repeatMode: Int) {
    }

    override fun b(shuffleModeEnabled: Boolean) {
    }

    override fun a(sq: Sq) {
    }

    override fun c(reason: Int) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean) {
        // Progress is shown only while playWhenReady is true.
        if (playWhenReady) showProgress() else hideProgress()
    }

    override fun onSeekProcessed(seekProcessed: Int) {
        updateProgress(seekProcessed)
    }

    override fun a(timeline: sr?, manifest: Any?, reason: Int) {}

    private fun playVideo(uri: Uri) {
        val bandwidthMeter = ew()
        val mediaDataSourceFactory = gw(context, "videomaker", bandwidthMeter)
        val extractorsFactory = gs()
        val output = uu(uri, mediaDataSourceFactory, extractorsFactory, -1, null, null, null, 1048576, null)
        player?.b?.a(output)
        player?.b?.b(false)
        player?.b?.a(this)
    }

    override fun findCachedView(id: Int): View? {
        if (viewCache5 == null) {
            viewCache5 = HashMap()
        }
        // A null result is stored but reads as absent, so a missed id is looked up again on the
        // next call. Returns null before the view exists.
        val viewCache = viewCache5!!
        var v = viewCache[id]
        return v ?: run {
            val rootView = view ?: return null
            val cacheView = rootView.findViewById<View>(id)
            viewCache[id] = cacheView
            cacheView
        }
    }

    companion object {
        private const val KEY_PATH = "key_path"

        fun newInstance(path: String): PreviewFragment {
            val row = PreviewFragment()
            val bundle = Bundle()
            // Kept in the arguments so the path survives fragment recreation.
            bundle.putString(KEY_PATH, path)
            row.arguments = bundle
            return row
        }
    }
}
