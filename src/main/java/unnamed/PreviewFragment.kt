/*
 * Shows an exported video for sharing. It plays the file in an ExoPlayer that returns to the first
 * frame at the end and replays after two seconds, offers share and add-music buttons, and may ask
 * for an app rating on back. newInstance puts the path into the arguments, onSetup reads it and
 * asks the media scanner to index the file, and initData builds the player once and prepares the
 * video. Adding music starts an FFmpeg merge whose runner is kept in tasks, and onDestroyView
 * cancels those runners along with any pending replay. Views come from a lazily filled id-to-view
 * cache that is cleared with the view.
 */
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
import com.arthenica.mobileffmpeg.FFmpeg
import com.google.android.exoplayer2.ui.PlayerView
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.exoplayer2.*
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

class PreviewFragment : BaseProgressFragment(), ProgressView, Player.Listener {
    private var videoPath: String? = null
    internal var player: ExoPlayer? = null
    private var cachedViews: HashMap<Int, View>? = null
    /**
     * Carries the delayed replay posted when playback ends; handleBack and onDestroyView remove it
     * so it cannot run after leaving.
     */
    val replayHandler: Handler = Handler()
    private val replayRunnable: Runnable
    /**
     * Merge runners started from onActivityResult, kept so that onDestroyView can cancel them.
     */
    private val tasks: MutableList<FFmpegRunner> = ArrayList()

    override fun getScreenName(): String =
        getString(R.string.share)

    override fun getLayoutId(): Int =
        R.layout.fragment_preview

    /**
     * Always returns true, so this fragment consumes back; the screen either finishes or shows the
     * rating dialog.
     */
    override fun handleBack(): Boolean {
            replayHandler.removeCallbacksAndMessages(null)
            val resolver = SlideShowApplication.getContext().contentResolver
            val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            val projection = null
            val selection = null
            val selectionArgs = null
            val sortOrder = "date_modified desc"
            // Number of exported videos that still exist on the device
            val count = resolver.query(uri, projection, selection, selectionArgs, sortOrder)?.use { cursor ->
                var total = 0
                val pathColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATA)
                while (cursor.moveToNext()) {
                    val duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION))
                    if (duration != 0L) {
                        val video_path = cursor.getString(pathColumn)
                        if (video_path.contains("Greensoft") && File(video_path).exists()) {
                            total++
                        }
                    }
                }
                total
            } ?: 0

            // The rating check runs only when at least two such videos exist and key_rate_app is
            // still 0.
            if (count >= 2 && Prefs.getInstance().getInt("key_rate_app", 0) == 0) {
                val rateAgain = Prefs.getInstance().getInt("key_rate_again", 0)
                val numberStartApp = Prefs.getInstance().getInt("key_number_start_app", 0)
                val timePrev = Prefs.getInstance().getLong("key_start_time", 0L)
                val cal = Calendar.getInstance()
                val startTime = cal.time
                // Counts whole days since key_start_time by integer division of milliseconds by
                // 86,400,000; 6.9 days gives 6, which is not yet a week, and an unset time of 0
                // always passes.
                val isWeekPassed = (startTime.time - timePrev) / (60 * 60 * 24 * 1000) >= 7
                val milisPerMinute = 60 * 1000
                val rateTimePrev = Prefs.getInstance().getLong("key_time_rate", 0L)

                val rateCal = Calendar.getInstance()
                val rateNow = rateCal.time
                // Whole minutes since key_time_rate must reach 30; for example, 29 min 59 s gives
                // 29 and fails.
                val isRateDelayPassed = (rateNow.time - rateTimePrev) / milisPerMinute >= 30
                // Offer the rating dialog while this screen is shown, otherwise just leave
                if ((rateAgain == 1 && numberStartApp >= 10 && isWeekPassed && isRateDelayPassed
                                && (activity as BaseActivity).currentFragment is PreviewFragment)
                        || (rateAgain == 0 && isRateDelayPassed
                                && (activity as BaseActivity).currentFragment is PreviewFragment)) {
                    // Reached when key_rate_again is 1 with at least ten app starts, a week passed
                    // and 30 minutes passed, or when it is 0 and only the 30 minutes have passed;
                    // any other value never reaches here.
                    UiUtils.showRateDialog(context, RateDialogAction(this))
                } else {
                    activity?.finish()
                }
            } else {
                activity?.finish()
            }
            return true
        }

    override fun showsBannerAd(): Boolean =
        false

    init {
        // The replay runnable is created with this fragment here, before any playback can end.
        this.replayRunnable = PlaybackEndRunnable(this)
    }

    override fun onSetup() {
        videoPath = arguments?.getString(KEY_PATH)
        // Asks the media scanner to index the exported file so it appears in MediaStore queries
        // such as the one in handleBack.
        activity?.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(videoPath))))
    }

    /**
     * The four listeners differ only in the index 0 to 3 given to each button.
     */
    override fun bindListeners() {
        (findCachedView(R.id.icon_instagram) as ImageView).setOnClickListener(PreviewClickListener(0, this))
        (findCachedView(R.id.icon_more) as ImageView).setOnClickListener(PreviewClickListener(1, this))
        (findCachedView(R.id.background_music) as CircleImageView).setOnClickListener(PreviewClickListener(2, this))
        (findCachedView(R.id.icon_facebook) as ImageView).setOnClickListener(PreviewClickListener(3, this))
    }

    override fun initData() {
        header?.apply {
            setRightAction(R.drawable.ic_delete_white_24dp, DeleteClickListener(this, this@PreviewFragment))
            setLeftAction {
                activity?.finish()
            }
        }
        // When the app holds a loaded native ad, the ad is bound and shown and the slow-motion
        // image is hidden.
        SlideShowApplication.getInstance()?.nativeAd?.let { unifiedNativeAd ->
            UiUtils.bindNativeAd(unifiedNativeAd, findCachedView(R.id.ad_preview_view) as UnifiedNativeAdView)
            findCachedView(R.id.ad_preview_view)?.visibility = View.VISIBLE
            findCachedView(R.id.imgSlowMotion)?.visibility = View.GONE
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // The player is built only when none exists, so a later initData reuses it; onDestroy
        // releases it and sets it back to null.
        if (player == null) {
            val allocator = DefaultAllocator(true, 16)
            // Buffers 3 to 5 s of media, starts after 1.5 s, resumes after a rebuffer once 3 s are
            // ready, and favours time over byte thresholds.
            val loadControl = DefaultLoadControl.Builder().setAllocator(allocator).setBufferDurationsMs(3000, 5000, 1500, 3000).setTargetBufferBytes(DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES).setPrioritizeTimeOverSizeThresholds(true).build()
            val bandwidthMeter = DefaultBandwidthMeter.Builder(requireContext()).build()
            val trackSelectionFactory = AdaptiveTrackSelection.Factory()
            val trackSelector = DefaultTrackSelector(requireContext(), trackSelectionFactory)
            val renderersFactory = DefaultRenderersFactory(requireContext())
            player = ExoPlayer.Builder(requireContext(), renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).setBandwidthMeter(bandwidthMeter).build()
            (findCachedView(R.id.video_view) as PlayerView).setPlayer(player)
        }
        playVideo(Uri.parse(videoPath))
    }

    override fun initViews() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 is the music pick; the Song comes from key_music inside the key_extract
        // bundle, and nothing runs if it is missing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val song = data?.getBundleExtra("key_extract")?.getParcelable<Song?>("key_music")
            song?.let {
                val exoPlayer = player
                // The current video's duration, or 0 without a player, is passed to the runner
                // along with the merge command.
                val duration = exoPlayer?.duration ?: 0L
                // The timestamp in the name makes each merge write a new file.
                val outPut = FileUtils.getVideosSubFolder() + "/video_" + System.currentTimeMillis() + ".mp4"
                val commands = FilterCommandBuilder.buildMergeCommand(videoPath ?: "", it.path, outPut).toTypedArray()
                val task = FFmpegRunner(FFmpegRunner.Builder(this@PreviewFragment, commands, duration, true, AddMusicCallback(this, outPut)))
                task.start()
                tasks.add(task)
            }
        }
    }

    override fun clearViewCache() {
        cachedViews?.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.apply {
            release()
            // Set to null so that initData would build a fresh player.
            player = null
        }
    }

    override fun onDestroyView() {
        replayHandler.removeCallbacksAndMessages(null)
        // Runners are cancelled, then checked and cancelled again; the global FFmpeg.cancel() runs
        // only if one still reports running at that point.
        tasks.forEach(FFmpegRunner::cancel)
        var running = false
        tasks.forEach {
            if (it.isRunning) {
                running = true
            }
            it.cancel()
        }
        if (running) FFmpeg.cancel()
        super.onDestroyView()
        cachedViews?.clear()
    }

    override fun onPause() {
        super.onPause()
        pausePlayer()
    }

    private fun pausePlayer() {
        player?.playWhenReady = false
        player?.playbackState
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    fun onSeekStarted() {

    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            // playback ended
            Player.STATE_ENDED -> {
                onVideoEnded()
                // replayRunnable runs two seconds after the end, unless back or onDestroyView has
                // removed it first.
                replayHandler.postDelayed(replayRunnable, 2000L)
            }
        }
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onPlayerError(sq: PlaybackException) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun setLoading(loading: Boolean) {
        // Progress is shown only while loading is true.
        if (loading) startProgressAnimation() else hideLinearLoading()
    }

    override fun onProgress(value: Int) {
        setProgress(value)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    private fun playVideo(uri: Uri) {
        val bandwidthMeter = DefaultBandwidthMeter.Builder(requireContext()).build()
        val mediaDataSourceFactory = DefaultDataSourceFactory(requireContext(), "videomaker", bandwidthMeter)
        val extractorsFactory = DefaultExtractorsFactory()
        val output = ProgressiveMediaSource.Factory(mediaDataSourceFactory, extractorsFactory).setContinueLoadingCheckIntervalBytes(ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES).createMediaSource(MediaItem.fromUri(uri))
        // The video is prepared paused, so nothing plays until it is started; addListener routes
        // state changes to onPlayerStateChanged.
        player?.prepare(output)
        player?.playWhenReady = false
        player?.addListener(this)
    }

    /** Paused on the first frame; PlaybackEndRunnable plays it again. */
    fun onVideoEnded() {
        player?.playWhenReady = false
        player?.seekTo(0)
    }

    fun onSaveFinished() {
        hideLinearLoading()
    }

    override fun findCachedView(id: Int): View? {
        // The map is created on first use.
        if (cachedViews == null) {
            cachedViews = HashMap()
        }
        val viewCache = cachedViews!!
        var v = viewCache[id]
        return v ?: run {
            // Without a root view nothing is cached and null is returned.
            val rootView = view ?: return null
            val cacheView = rootView.findViewById<View>(id)
            // A null lookup is stored too, but it reads back as absent, so that id is searched
            // again on the next call.
            viewCache[id] = cacheView
            cacheView
        }
    }

    companion object {
        private const val KEY_PATH = "key_path"

        /**
         * Stores the path under KEY_PATH, where onSetup reads it.
         */
        fun newInstance(path: String): PreviewFragment {
            val fragment = PreviewFragment()
            val bundle = Bundle()
            bundle.putString(KEY_PATH, path)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * These static accessors give code outside the class access to the private videoPath and
         * playVideo.
         */
        @JvmStatic fun getVideoPath(f: PreviewFragment) = f.videoPath
        @JvmStatic fun setVideoPath(f: PreviewFragment, path: String?) { f.videoPath = path }
        @JvmStatic fun playVideo(f: PreviewFragment, uri: Uri) = f.playVideo(uri)
    }
}
