/*
 * Plays a chosen video and lets the user pick a time range on a ranged seek bar whose thumbs are
 * percentages of the video's duration. The range lives in startMs and endMs, in milliseconds: the
 * seek bar writes them, while positionChecker (posted on positionHandler every 200 ms), the
 * completion listener and openEffects read them to keep playback and effects inside that range.
 * Add-music opens MusicFragment with request code 1, and its result starts an FFmpeg merge whose
 * runner is kept so onDestroy can cancel it. onPrepared fits the player to the thumbnail view,
 * autoplays and derives scaleString.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.VideoView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.Aldevan.TopVMaker.BaseActivity
import com.Aldevan.TopVMaker.R
import com.Aldevan.TopVMaker.SlideShowApplication
import com.Aldevan.TopVMaker.common.BaseHeaderView
import com.Aldevan.TopVMaker.common.GTextView
import com.Aldevan.TopVMaker.common.SeekBarRangedView
import com.Aldevan.TopVMaker.view.music.Song
import com.Aldevan.TopVMaker.view.video.model.VideoModel
import com.arthenica.mobileffmpeg.FFmpeg
import com.bumptech.glide.Glide

import java.io.File

/**
 * Acts as its own MediaPlayer prepared listener and FFmpeg listener; onProgress only forwards
 * positions to setProgress.
 */
class TrimVideoFragment : BaseMvpFragment() ,FfmpegListener, MediaPlayer.OnPreparedListener {


    companion object {
        /**
         * The VideoModel is stored under "key_path" and read back in onSetup, so a fragment built
         * another way has a null videoModel.
         */
        fun newInstance(videoModel: VideoModel): TrimVideoFragment {
            val fragment = TrimVideoFragment()
            val args = Bundle()
            args.putParcelable("key_path", videoModel)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onSetup() {
        videoModel = arguments?.getParcelable<VideoModel>("key_path")
    }

    /**
     * Range bounds in milliseconds, kept as Double; the text views show them truncated to whole
     * seconds.
     */
    var startMs = 0.0
    var endMs = 0.0
    private var videoDuration: Int = 0

    var videoModel: VideoModel? = null


    /**
     * Initial thumb positions as percentages of the video's duration, from 0 to 100.
     */
    private var minRatio = 0f
    private var maxRatio = 100f
    /** Runs positionChecker, which stops playback at the end of the range. */
    val positionHandler: Handler = Handler()

    /**
     * Caps the initial selection at 30 seconds.
     */
    private var maxDurationMs = 30000

    override fun initData() {
        val headerView: BaseHeaderView? = header
        if (headerView != null) {
            headerView.setRightAction {

            }
            headerView.setLeftAction {
                onBackPressed()
            }
        }
        Glide.with(SlideShowApplication.getContext())
            .load(File(videoModel?.thumbPath).absolutePath)
            .into(requireView().findViewById<ImageView>(R.id.background_thump))
        val rangeSeekBar = requireView().findViewById<SeekBarRangedView>(R.id.ranger_bar)
        videoDuration = videoModel?.duration?.toInt() ?: 0
        // Example: a 45000 ms video gives endMs 30000 and maxRatio 30000/45000*100 ≈ 66.7, while a
        // 20000 ms video gives endMs 20000 and maxRatio 100.
        endMs = if (videoDuration < maxDurationMs) videoDuration.toDouble() else maxDurationMs.toDouble()

        val duration = resources.getString(R.string.total_time) + (endMs.toInt() / 1000) + "s"
        maxRatio = (endMs.toFloat() / videoDuration) * 100

        requireView().findViewById<GTextView>(R.id.tvDuration).text = duration
        rangeSeekBar.setSelectedMaxValue(maxRatio, false)
        rangeSeekBar.setSelectedMinValue(minRatio, false)

        requireView().findViewById<GTextView>(R.id.tvStart).text = "${startMs.toInt() / 1000}s"
        // With startMs still 0, this equals the selection length in seconds, which matches what
        // onRangeChanged later shows.
        requireView().findViewById<GTextView>(R.id.tvEnd).text = "${(startMs.toInt() / 1000 + endMs.toInt() / 1000)}s"

        rangeSeekBar.setOnSeekBarRangedChangeListener(object : SeekBarCallback {
            override fun onRangeChanged(
                startThumb: AppCompatImageView?,
                endThumb: AppCompatImageView?,
                startPosition: Float,
                startValue: Float,
                endPosition: Float,
                endValue: Float
            ) {
                // The range is updated only while either thumb is selected; otherwise the callback
                // changes nothing.
                val isThumbSelected = endThumb?.isSelected == true || startThumb?.isSelected == true

                if (isThumbSelected) {
                    // Pausing and removing positionChecker before the bounds change keeps a
                    // pending check from acting on the old range.
                    if (requireView().findViewById<VideoView>(R.id.video_view).isPlaying) {
                        requireView().findViewById<VideoView>(R.id.video_view).pause()
                        requireView().findViewById<ImageView>(R.id.imgPause).visibility = View.VISIBLE
                        positionHandler.removeCallbacks(positionChecker)
                    }

                    // Positions are percentages: startPosition 25 on a 40000 ms video gives
                    // startMs 10000.
                    startMs = (startPosition * videoDuration / 100).toDouble()
                    endMs = (endPosition * videoDuration / 100).toDouble()

                    // Seeks the preview to the new start so the visible frame follows the start
                    // thumb.
                    requireView().findViewById<VideoView>(R.id.video_view).seekTo(startMs.toInt())
                    val startText = "${startMs.toInt() / 1000}s"
                    requireView().findViewById<GTextView>(R.id.tvStart).text = startText

                    // Shows the length, with each bound truncated on its own: start 10500 and end
                    // 25900 show 25 - 10 = 15s.
                    val endText = "${(endMs.toInt() / 1000) - (startMs.toInt() / 1000)}s"
                    requireView().findViewById<GTextView>(R.id.tvEnd).text = endText
                }
            }
        })
    }

    override fun getScreenName(): String {
        return resources.getString(R.string.trim)
    }

    override fun bindListeners() {

    }

    /**
     * onDestroy casts presenter back to TrimPresenter to cancel its items.
     */
    override fun createPresenter(): BasePresenter? {
        return TrimPresenter()
    }

    override fun onProgress(position: Int) {
        setProgress(position)
    }

    override fun initViews() {
        // Preparing the URI ends in onPrepared on this fragment, which sizes the view and may
        // autoplay.
        requireView().findViewById<VideoView>(R.id.video_view).setVideoURI(Uri.parse(videoModel?.path))
        requireView().findViewById<VideoView>(R.id.video_view).setOnPreparedListener(this)
        requireView().findViewById<VideoView>(R.id.video_view)
            .setOnCompletionListener { mediaPlayer ->
                mediaPlayer?.let {
                    it.seekTo(startMs.toInt())
                    // Restarts from the range's start 300 ms after completion, but only while this
                    // screen is on top.
                    if ((activity as BaseActivity).getCurrentFragment() is TrimVideoFragment) {
                        Handler().postDelayed({ requireView().findViewById<VideoView>(R.id.video_view).start() }, 300)

                    }
                }
            }
        // Tapping the video toggles playback. Each start schedules positionChecker after 200 ms,
        // and each pause removes it so a stale check cannot pause later.
        requireView().findViewById<View>(R.id.clickVideoView).setOnClickListener {
            if (requireView().findViewById<VideoView>(R.id.video_view).isPlaying) {
                requireView().findViewById<VideoView>(R.id.video_view).pause()
                requireView().findViewById<ImageView>(R.id.imgPause).visibility = View.VISIBLE
                positionHandler.removeCallbacks(positionChecker)

            } else {
                requireView().findViewById<VideoView>(R.id.video_view).start()
                requireView().findViewById<ImageView>(R.id.imgPause).visibility = View.GONE

                positionHandler.postDelayed(positionChecker, 200)

            }
        }
        // The pause overlay only starts playback; it is visible only while playback is paused.
        requireView().findViewById<ImageView>(R.id.imgPause).setOnClickListener {
            if (!requireView().findViewById<VideoView>(R.id.video_view).isPlaying) {
                requireView().findViewById<VideoView>(R.id.video_view).start()
                requireView().findViewById<ImageView>(R.id.imgPause).visibility = View.GONE
                positionHandler.postDelayed(positionChecker, 200)

            }
        }

        // Playback and the checker are stopped before VideoTrimClickListener takes over with 2 and
        // this fragment.
        requireView().findViewById<Button>(R.id.btnDone).setOnClickListener {
            if (requireView().findViewById<VideoView>(R.id.video_view).isPlaying) {
                requireView().findViewById<VideoView>(R.id.video_view).pause()
                requireView().findViewById<ImageView>(R.id.imgPause).visibility = View.VISIBLE

                positionHandler.removeCallbacks(positionChecker)

            }
            VideoTrimClickListener(2, this).onClick(it)
        }

        requireView().findViewById<Button>(R.id.btnAddMusic).setOnClickListener {
            // Request code 1 routes MusicFragment's result to onActivityResult; videoModel!!
            // throws here if no video was passed.
            BaseActivity.isOutOfTrimScreen = true
            val fragment = MusicFragment.newInstance(videoModel!!.path)
            fragment.setTargetFragment(this, 1)
            addFragment(fragment, true)
        }



    }

    /**
     * Output scale as "width:height", set in onPrepared; it stays empty until the player is
     * prepared.
     */
    var scaleString: String = ""

    // Stops playback once the end of the trimmed range is reached, otherwise checks again later
    val positionChecker = object : Runnable {
        override fun run() {
            val currentPosition = requireView().findViewById<VideoView>(R.id.video_view).currentPosition
            // Compares the player's Int position with the Double endMs in milliseconds. Seeking
            // back to startMs means the next start plays from the range's beginning.
            if (currentPosition >= endMs) {
                requireView().findViewById<VideoView>(R.id.video_view).pause()
                requireView().findViewById<VideoView>(R.id.video_view).seekTo(startMs.toInt())
                requireView().findViewById<ImageView>(R.id.imgPause).visibility = View.VISIBLE

                // removeCallbacks drops every queued copy of this runnable, including extra ones
                // posted by other starts.
                positionHandler.removeCallbacks(this)
            } else {
                positionHandler.postDelayed(this, 200)
            }
        }
    }


    /**
     * Code 1 returns music from MusicFragment, which is merged with the video. Code 8
     * returns from EffectVideoFragment and resumes playback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val bundle: Bundle? = data?.getBundleExtra("key_extract")
            val song: Song? = bundle?.getParcelable<Parcelable>("key_music") as? Song
            if (song != null) {
                // The millisecond timestamp gives each merge its own output file.
                var outputPath = "${FileUtils.getVideosSubFolder()}/video_trim_${System.currentTimeMillis()}.mp4"
                // A null videoModel passes an empty string as the video path.
                val commandMerge = FilterCommandBuilder.buildMergeCommand(videoModel?.path ?: "", song.path, outputPath).toTypedArray()
                // The merge reads the whole source video, so progress is measured against the full
                // videoDuration, not the trimmed range.
                val task = FFmpegRunner(
                    FFmpegRunner.Builder(
                        view = this,
                        command = commandMerge,
                        totalDuration = videoDuration.toLong(),
                        callBack = object : FFmpegRunner.Callback() {
                            // The loading view is hidden whether the merge succeeds or not. On
                            // success, the media-scanner broadcast makes the new file visible to
                            // other apps, and a toast shows its path.
                            override fun onDone(status: Boolean?, message: String?) {
                                hideLinearLoading()
                                if (status == true) {
                                    activity?.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(File(outputPath))))
                                    android.widget.Toast.makeText(context, outputPath, android.widget.Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                    )
                )
                task.start()
                // Kept so onDestroy can cancel the merge if the screen goes away while it runs.
                trimTasks.add(task)
            }
        }
        if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
            // Resumes playback and the range checker when EffectVideoFragment returns OK.
            requireView().findViewById<VideoView>(R.id.video_view).start()
            positionHandler.postDelayed(positionChecker, 200)
            requireView().findViewById<ImageView>(R.id.imgPause).visibility = View.GONE
        }
    }

    /**
     * Dismisses the dialog shown by handleBack, then opens EffectVideoFragment with the range
     * length in milliseconds (start 5000 and end 20000 give 15000) and request code 8, whose
     * result resumes playback.
     */
    override fun openEffects(audioPath: String) {
        hideLinearLoading()
        if (alertDialog.isShowing()) {
            alertDialog.dismiss()
            alertDialog.cancel()
        }
        val targetFragment =
            EffectVideoFragment.newInstance(audioPath, (endMs - startMs).toLong()).apply {
                setTargetFragment(this@TrimVideoFragment, 8)
            }
        addFragment(
            targetFragment,
            true
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_trim_video

    /**
     * savedPosition is captured in onPause and restored in onPrepared when the loading view is
     * showing. wasPaused is set in onPause and cleared in onResume.
     */
    private var savedPosition = 0
    private var wasPaused = false


    override fun onDestroyView() {

        super.onDestroyView()
    }
 override fun onDestroy() {
        // Each running state is read before that item is cancelled, and FFmpeg.cancel() is called at most
        // once.
        for (task in trimTasks) task.cancel()
        (presenter as TrimPresenter?)?.let { playlist ->
            var hasRunning = false
            playlist.items.forEach { item ->
                if (item.isRunning()) hasRunning = true
                item.cancel()
            }
            if (hasRunning) {
                FFmpeg.cancel() // chỉ gọi 1 lần
            } else {
                // When no playlist item was running, FFmpeg is cancelled only if the current item
                // reports that it is running.
                playlist.currentItem?.let {
                    if (it.isRunning) FFmpeg.cancel()
                }
            }
            // The current item is cancelled in both branches.
            playlist.currentItem?.cancel()
        }
        super.onDestroy()
    }

    /**
     * Merge runners started from onActivityResult, cancelled together in onDestroy.
     */
    private var trimTasks = ArrayList<FFmpegRunner>()

    override fun onPause() {
        // Saves the position for onPrepared and removes the checker so it cannot fire while the
        // fragment is paused.
        savedPosition = requireView().findViewById<VideoView>(R.id.video_view).currentPosition
        positionHandler.removeCallbacks(positionChecker)
        wasPaused = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (wasPaused) {
              wasPaused = false
        }
    }

    /**
     * Fits the video inside background_thump while keeping its aspect ratio. Example: a 1920x1080
     * video (ratio 1.78) in a 1000x1000 view (ratio 1) scales by the width, 1000/1920 ≈ 0.52,
     * which gives 1000x562.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        if (mp == null) return
        val videoWidth = mp.videoWidth
        val videoHeight = mp.videoHeight

        val viewWidth = requireView().findViewById<ImageView>(R.id.background_thump).width.toFloat()
        val viewHeight = requireView().findViewById<ImageView>(R.id.background_thump).height.toFloat()

        val videoRatio = videoWidth.toFloat() / videoHeight.toFloat()
        val viewRatio = viewWidth / viewHeight

        val scale =
            if (videoRatio > viewRatio) viewWidth / videoWidth.toFloat() else viewHeight / videoHeight.toFloat()

        val newWidth = (videoWidth * scale).toInt()
        val newHeight = (videoHeight * scale).toInt()

        val params = requireView().findViewById<VideoView>(R.id.video_view).layoutParams as ConstraintLayout.LayoutParams
        params.width = newWidth
        params.height = newHeight

      requireView().findViewById<VideoView>(R.id.video_view).layoutParams = params
        requireView().findViewById<VideoView>(R.id.video_view).requestLayout()

        // Autoplays only when this fragment is the activity's current one, so a screen on top
        // keeps the player silent.
        if ((getActivity() as BaseActivity).getCurrentFragment() is TrimVideoFragment) {
            requireView().findViewById<VideoView>(R.id.video_view).start()
            requireView().findViewById<ImageView>(R.id.imgPause).visibility = View.GONE
            positionHandler.postDelayed(positionChecker, 200)
        }

        // A visible loading view overrides the autoplay above: playback pauses at savedPosition
        // and the checker is removed.
        if (requireView().findViewById<View>(R.id.linear_loading).visibility == View.VISIBLE) {
            requireView().findViewById<VideoView>(R.id.video_view).pause()
            requireView().findViewById<VideoView>(R.id.video_view).seekTo(savedPosition)
            requireView().findViewById<ImageView>(R.id.imgPause).visibility = View.VISIBLE
            positionHandler.removeCallbacks(positionChecker)
        }

        // Output scale: longer side capped at 1080, both sides rounded up to even values
        val targetWidth = 1080
        val widthVideo = mp.videoWidth
        val heightVideo = mp.videoHeight
        // Landscape example: 1920x1080 caps the width at 1080, and the height becomes
        // 1080*1080/1920 = 607.5, truncated to 607 and evened to 608, giving "1080:608".
        if (widthVideo > heightVideo) {
            var width = 0
            var height = 0

            if (mp.videoWidth > targetWidth) {
                width = targetWidth
            } else {
                width = mp.videoWidth
            }
            // When the width was not capped, the height is kept and only rounded up to even.
            if (mp.videoWidth > width) {
                height = (width.toFloat() * mp.videoHeight / mp.videoWidth).toInt()
            } else {
                height = mp.videoHeight
            }
            if (height % 2 != 0) {
                height += 1
            }
            if (width % 2 != 0) {
                width += 1
            }

            scaleString = "$width:$height"
        } else {
            var width = 0
            var height = 0

            if (mp.videoHeight > targetWidth) {
                height = targetWidth
            } else {
                height = mp.videoHeight
            }
            if (mp.videoHeight > height) {
                width = (height.toFloat() * mp.videoWidth / mp.videoHeight).toInt()
            } else {
                width = mp.videoWidth
            }
            if (width % 2 != 0) {
                width += 1
            }
            if (height % 2 != 0) {
                height += 1
            }
            scaleString = "$width:$height"

        }

        Logger.INSTANCE.log("scale: $scaleString")
    }

    /**
     * Created on first use in handleBack, with no title or buttons set.
     */
    private val alertDialog: AlertDialog by lazy { AlertDialog.Builder(requireContext()).create() }

    /**
     * Loading true starts the progress animation; false hides the linear loading view.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            startProgressAnimation()
        } else {
            hideLinearLoading()
        }
    }

    override fun handleBack(): Boolean {
        // Showing the dialog is a side effect of this check. openEffects dismisses it.
        alertDialog.show()
        // Returns true on every call.
        return true
    }

    override fun shouldInitAds(): Boolean {
        return true
    }


}
