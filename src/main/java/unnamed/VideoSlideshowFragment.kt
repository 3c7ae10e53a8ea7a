/*
 * Plays an editable photo slideshow with music and timed stickers inside an Android fragment. The
 * slide paths come from the arguments or from the photo picker. buildSlides stacks one image view
 * per path, buildTransitionList draws a transition code for each slide, and resetAnimations turns
 * those codes into staggered animators in one AnimatorSet. startPlayback then starts the set
 * together with a 200 ms progress tick, and a MediaPlayer plays either a bundled asset or a chosen
 * song. Every rebuild runs these four calls in that order, because they share the child order of
 * video_container and the index-aligned transitionTypes list. Choices in the bottom bar and
 * activity results for music, photos and brush trigger rebuilds or add stickers.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.Aldevan.TopVMaker.BaseActivity
import com.Aldevan.TopVMaker.PickPhotoActivity
import com.Aldevan.TopVMaker.R
import com.Aldevan.TopVMaker.SlideShowApplication
import com.Aldevan.TopVMaker.common.GTextView
import com.Aldevan.TopVMaker.common.SlideImageView
import com.Aldevan.TopVMaker.view.editor.EditorBottomView
import com.Aldevan.TopVMaker.view.editor.StickerViewEdit
import com.Aldevan.TopVMaker.view.music.Song
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

/**
 * Listens to its own MediaPlayer (prepared, completion) and to the slide AnimatorSet (start, end,
 * pause, resume). This lets playback, slide timing and the progress clock meet in one class. The
 * EditorView overrides below, such as onDataReady, reloadVideo and showToast, are the entry points
 * for outside callers.
 */
class VideoSlideshowFragment : BaseMvpFragment(), EditorView,
    MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
    Animator.AnimatorPauseListener, Animator.AnimatorListener {
    /**
     * The sticker now in edit mode. selectSticker turns off the previous one's edit mode before
     * replacing it, so only one sticker is in edit mode through that path.
     */
    internal var selectedSticker: StickerViewEdit? = null
    internal var song: Song? = null
    /**
     * Playback clock in milliseconds, the same unit as the seek bar and the sticker start and end
     * times. startPlayback and onAnimationEnd set it to 0, and updateStickerVisibility and the
     * TIME section read it.
     */
    internal var playbackPosition: Long = 0
    /**
     * Set by onPause and cleared by onResume. onDataReady checks it to hold back opening the
     * preview while the fragment is not in the foreground.
     */
    private var wasPaused = false
    /**
     * Marks a finished export whose preview screen has not been opened yet. onResume opens the
     * preview and clears the flag.
     */
    private var pendingLoad = false
    /**
     * Id-to-view map behind findCachedView. It is created on the first lookup and emptied in
     * onDestroyView, because its views belong to the layout being destroyed.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Milliseconds each slide owns. The transition leaving slide i starts at slideIntervalMs * (i
     * + 1), so at 2000, 4000, 6000 and so on. totalDuration matches this timeline at the value
     * 2000.
     */
    private var slideIntervalMs = 2000
    /**
     * Picks the range of codes that buildTransitionList draws from. setTransitionMode changes it
     * and rebuilds the show.
     */
    internal var transitionMode: EditorBottomView.TransitionMode = EditorBottomView.TransitionMode.SHUFFLE
    /**
     * Created with the fragment and released in onDestroy or releasePlayerAndExit. After that it
     * is null, and every ?. call on it does nothing.
     */
    internal var mediaPlayer: MediaPlayer? = MediaPlayer()
    /**
     * One transition code per entry of videoPaths, at the same index. resetAnimations reads
     * transitionTypes[i] for path i, so this list must be rebuilt whenever videoPaths changes.
     */
    internal val transitionTypes = ArrayList<Int>()
    /**
     * Holds every slide animator of the current timeline. resetAnimations replaces it with a fresh
     * set rather than reusing the old one.
     */
    internal var animatorSet: AnimatorSet? = AnimatorSet()
    /**
     * Slide picture paths in show order. onSetup fills it from the arguments and setVideoPaths
     * replaces its contents in place.
     */
    internal var videoPaths = ArrayList<String>()
    /**
     * Text shown in the toast of onDataReady and passed to PreviewFragment.newInstance by
     * reloadVideo, onDataReady and onResume.
     */
    internal var message: String = ""

    /**
     * The no-argument Handler posts to the looper of the thread that builds the fragment. It
     * carries the 200 ms progress tick, and removeCallbacksAndMessages(null) on it drops every
     * pending tick at once.
     */
    private var handler: Handler = Handler()
    /**
     * The single runnable instance posted for every tick. removeCallbacks(progressUpdater) can
     * only cancel a pending tick because this same object is always the one posted.
     */
    private val progressUpdater = ProgressRunnable(this)

    /**
     * Created on first access. handleBack shows it, and reloadVideo, onDataReady and showToast
     * dismiss it.
     */
    val alertDialog: AlertDialog by lazy(AlertDialogFactory(this))

    /**
     * Freezes the show: the play icon returns, each child animator and the set are paused, and the
     * music pauses. Pausing a running set calls onAnimationPause, which stops the tick.
     */
    internal fun pausePlayback() {
        (findCachedView(ViewIdResources.imgPlay) as ImageView).visibility = View.VISIBLE
        animatorSet?.childAnimations?.forEach { it.pause() }
        animatorSet?.pause()
        mediaPlayer?.pause()
    }

    /**
     * Starts a freshly built timeline from zero. The seek bar maximum and the end label come from
     * totalDuration, and the first tick comes 200 ms later. Every caller runs resetAnimations
     * first, so the set started here is new and gets this fragment as a listener only once.
     */
    internal fun startPlayback() {
        (findCachedView(ViewIdResources.seekBar_time) as SeekBar).max =
            totalDuration.toInt()
        (findCachedView(ViewIdResources.tvTimeEnd) as GTextView).text =
            UiUtils.formatTime(totalDuration)
        (findCachedView(ViewIdResources.imgPlay) as ImageView).visibility = View.GONE

        playbackPosition = 0
        handler.postDelayed(progressUpdater, 200)
        animatorSet?.apply {
            start()
            addListener(this@VideoSlideshowFragment)
            addPauseListener(this@VideoSlideshowFragment)
        }
    }

    /**
     * Fills video_container with one full-size, centre-cropped SlideImageView per path.
     * addView(imageView, 0) puts each new view at the bottom, so path i ends at child index
     * childCount - 1 - i with path 0 on top. With 4 paths the children are [p3, p2, p1, p0], and
     * resetAnimations and onAnimationEnd depend on this order.
     */
    internal fun buildSlides() {
        val imagePaths: List<String> = videoPaths
        (findCachedView(ViewIdResources.video_container) as FrameLayout).removeAllViews()
        for (i in imagePaths.indices) {
            val imageView = SlideImageView(context)
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.layoutParams = layoutParams
            // Only the first slides are loaded up front
            if (i <= 2 && ready) {
                val path = imagePaths[i]
                val imageCallback = SlideImageLoader(this, imageView)
                val builder = GlideHelper.load(
                    path,
                    GlideHelper.with(SlideShowApplication.getContext())
                )
                // These loads skip the disk cache. The decoded image reaches this slide's view
                // through ImageLoadListener and SlideImageLoader.
                GlideHelper.applyOptions(
                    RequestOptions(),
                    DiskCacheStrategy.NONE,
                    true,
                    builder
                ).addListener(ImageLoadListener(imageCallback)).submit()
            }
            (findCachedView(ViewIdResources.video_container) as FrameLayout).addView(imageView, 0)
        }
    }

    /**
     * One progress tick. Each child of rlMain must be a StickerViewEdit, because the cast throws
     * otherwise. A sticker is visible only while startTime <= playbackPosition <= endTime, with
     * both bounds inclusive: one timed 1800–4500 shows at 1800 and at 4500 but not at 4501. The
     * time label and the seek bar then follow the clock.
     */
    internal fun updateStickerVisibility() {
        val size: Int = (findCachedView(ViewIdResources.rlMain) as RelativeLayout).childCount
        for (i in 0 until size) {
            val childAt = (findCachedView(ViewIdResources.rlMain) as RelativeLayout).getChildAt(i)
            val stickerViewEdit: StickerViewEdit = childAt as StickerViewEdit
            stickerViewEdit.visibility =
                if (playbackPosition < stickerViewEdit.startTime || playbackPosition > stickerViewEdit.endTime) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
        (findCachedView(ViewIdResources.tvTimeStart) as GTextView).text =
            UiUtils.formatTime(playbackPosition)
        (findCachedView(ViewIdResources.seekBar_time) as SeekBar).progress = playbackPosition.toFloat().toInt()
        // Posting again keeps ticks coming every 200 ms. onAnimationPause, onAnimationEnd and the
        // teardown methods end the chain by removing progressUpdater.
        handler.postDelayed(progressUpdater, 200)
    }

    /**
     * Request 1 picks music, 2 replaces the image list and 22
     * adds a brush sticker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Music pick: the Song sits in a bundle under "key_extract", then "key_music". A missing
        // or non-Song value leaves song null, and then nothing else happens.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val bundleExtra = data?.getBundleExtra("key_extract")
            song = bundleExtra?.getParcelable<Parcelable>("key_music") as? Song

            if (song != null) {
                (findCachedView(ViewIdResources.editor_bottom_view) as EditorBottomView).setSongName(song?.title.toString())
                // The slides are rebuilt and restarted from zero, so the new song and the first
                // slide begin together.
                buildSlides()
                buildTransitionList()
                resetAnimations()
                startPlayback()

                try {
                    // reset comes before setDataSource because the player must be idle to take a
                    // new source. prepareAsync returns at once, and onPrepared starts playback
                    // when the player is ready.
                    mediaPlayer?.reset()
                    mediaPlayer?.setDataSource(song?.path)
                    mediaPlayer?.prepareAsync()
                } catch (e: IOException) {
                    val message = getString(R.string.file_not_found)
                    val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
                    val text = toast.view?.findViewById<TextView>(android.R.id.message)
                    text?.apply {
                        gravity = Gravity.CENTER
                        layoutParams = layoutParams.apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        setPadding(100, 10, 100, 10)
                        requestLayout()
                    }
                    toast.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // The new photo list goes to the host's current fragment only when it is of this
            // class. The original-photo list is stored under "key_url" in this fragment's
            // arguments, where onImageSelected reads it the next time.
            val baseMvpFragment = (activity as BaseActivity).currentFragment
            val stringArrayListExtra = data?.getStringArrayListExtra("result")
            val stringArrayListExtra2 = data?.getStringArrayListExtra("key_url")
            if (baseMvpFragment is VideoSlideshowFragment) {
                arguments?.putStringArrayList("key_url", stringArrayListExtra2)
                baseMvpFragment.setVideoPaths(stringArrayListExtra)
            }
        }
        // Brush result: the picture is loaded at the size of rlMain and centre-cropped.
        // runOnUiThread then hands the bitmap to StickerAddCallback on the main thread.
        if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
            val brushPath = data?.getStringExtra("key_brush")
            val stickerAddCallback =
                StickerAddCallback(this, brushPath)
            GlideHelper.load(
                brushPath,
                GlideHelper.with(SlideShowApplication.getContext())
            ).apply(RequestOptions().override(findCachedView(ViewIdResources.rlMain)!!.width, findCachedView(ViewIdResources.rlMain)!!.height).centerCrop())
                .addListener(ImageLoadListener { bitmap -> activity?.runOnUiThread { stickerAddCallback.invoke(bitmap) } })
                .submit()
        }
        // Runs after every result, whatever its request or result code. The host must be a
        // BaseActivity here and above, or the casts throw.
        setupKeyHandling(view)
        (activity as BaseActivity).hideAd()
    }

    override fun onAnimationCancel(animation: Animator) {}
    /**
     * Runs when the whole set ends. The clock shows the end time with a full bar, the play icon
     * returns, and the position and every pending tick are cleared. The music is left paused at
     * its start.
     */
    override fun onAnimationEnd(animation: Animator) {
        (findCachedView(ViewIdResources.tvTimeStart) as GTextView).text =
            (findCachedView(ViewIdResources.tvTimeEnd) as GTextView).text
        (findCachedView(ViewIdResources.seekBar_time) as SeekBar).progress =
            (findCachedView(ViewIdResources.seekBar_time) as SeekBar).max
        (findCachedView(ViewIdResources.imgPlay) as ImageView?)?.visibility = View.VISIBLE
        playbackPosition = 0
        handler.removeCallbacksAndMessages(null)
        // The slides free their photos as they leave, so the first ones get theirs again for a replay.
        val container = findCachedView(ViewIdResources.video_container) as FrameLayout
        // Reloads min(3, childCount - 1) pictures, putting path i into child childCount - 1 - i.
        // With 5 slides, paths 0–2 go into children 4, 3 and 2, and a single slide reloads
        // nothing.
        for (i in 0 until minOf(3, container.childCount - 1)) {
            GlideHelper.applyOptions(RequestOptions(), DiskCacheStrategy.NONE, true, GlideHelper.load(videoPaths[i], GlideHelper.with(SlideShowApplication.getContext())))
                .addListener(ImageLoadListener(SlideImageLoader(this, container.getChildAt(container.childCount - 1 - i) as SlideImageView))).submit()
        }
        // The player is paused only if it is playing, and seekTo(0) follows, so the next play tap
        // starts the song together with the first slide.
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
        }
        mediaPlayer?.seekTo(0)
    }

    /**
     * A paused set must not move the clock, so its tick is removed. onAnimationResume posts it
     * again.
     */
    override fun onAnimationPause(animation: Animator) {
        handler.removeCallbacks(progressUpdater)
    }

    override fun onAnimationRepeat(animation: Animator) {}
    // The play buttons post the tick too: one chain is kept, so the clock runs at the slides' pace.
    override fun onAnimationResume(animation: Animator) {
        handler.removeCallbacks(progressUpdater)
        handler.postDelayed(progressUpdater, 200)
    }

    /**
     * Same single-tick rule as onAnimationResume, applied each time the set starts.
     */
    override fun onAnimationStart(animation: Animator) {
        handler.removeCallbacks(progressUpdater)
        handler.postDelayed(progressUpdater, 200)
        // A replay starts from the slides' first state: the update listeners left them clipped or faded.
        val container = findCachedView(ViewIdResources.video_container) as FrameLayout
        // The loop covers every child, including slides whose transition has not run yet, so every
        // slide starts unclipped and fully opaque.
        for (i in 0 until container.childCount) (container.getChildAt(i) as SlideImageView).apply { setRects(null); alpha = 1f }
    }

    /**
     * Loops the music: at its end it rewinds and plays again, so a song shorter than the show
     * repeats under it.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        mp?.seekTo(0)
        mp?.start()
    }

    /**
     * Stops work tied to the view before super tears it down: presenter tasks, ticks, running
     * child animators and the set's listeners. No callback then reaches views that are gone. The
     * player lives on until onDestroy, and the view cache is emptied last.
     */
    override fun onDestroyView() {
        (presenter as EditorPresenter?)?.cancelTasks()
        handler.removeCallbacksAndMessages(null)
        animatorSet?.childAnimations?.forEach { it.pause() }
        animatorSet?.removeAllListeners()
        super.onDestroyView()
        viewCache?.clear()
    }

    /**
     * The player outlives the view and is released only here. Setting it to null turns every later
     * ?. call into a no-op.
     */
    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    /**
     * Records the pause so onDataReady defers navigation, then freezes slides and music.
     */
    override fun onPause() {
        wasPaused = true
        pausePlayback()
        super.onPause()
    }

    override fun onPrepared(mp: MediaPlayer?) {
        mp?.start()
    }

    /**
     * After a pause, a preview that finished meanwhile (pendingLoad) is opened now. The flag is
     * cleared first, so the preview cannot open twice.
     */
    override fun onResume() {
        super.onResume()
        if (wasPaused) {
            wasPaused = false
            if (pendingLoad) {
                pendingLoad = false
                val baseMvpFragment = PreviewFragment.newInstance(message)
                replaceFragment(baseMvpFragment, true)
            }
        }
    }

    override fun createPresenter(): BasePresenter {
        return ExportPresenter()
    }

    /**
     * Leaves the editor. It deletes the whole temp folder, stops presenter tasks, ticks and
     * animator listeners, then stops and releases the player before going back. The player is null
     * afterwards, so the release in onDestroy is skipped.
     */
    internal fun releasePlayerAndExit() {
        FileUtils.deleteRecursive(File(FileUtils.getTempFolderPath()))

        // Clean up presenter and handlers
        (presenter as EditorPresenter?)?.cancelTasks()
        handler.removeCallbacksAndMessages(null)
        animatorSet?.removeAllListeners()
        animatorSet?.childAnimations?.forEach { it.removeAllListeners() }

        // Release MediaPlayer
        mediaPlayer?.apply {
            stop()
            release()
        }
        mediaPlayer = null

        activity?.onBackPressed()
    }

    override fun finishHost() {
        activity?.finish()
    }

    /**
     * Fills transitionTypes with one code per path from the range of the current mode. SHUFFLE
     * uses 0–19, DYNAMIC 0–3, SLIDE 4–7, FENCE 8–11 and PUSH 16–19. FADE, CHECKERBOARD, CIRCLE,
     * RECT and DEFAULT each map to the single codes 13, 12, 14, 15 and 20.
     */
    private fun buildTransitionList() {
        transitionTypes.clear()
        var minTransition = 0
        var maxTransition = 0
        when (transitionMode) {
            EditorBottomView.TransitionMode.SHUFFLE -> minTransition = 0
            EditorBottomView.TransitionMode.FADE -> minTransition = 13
            EditorBottomView.TransitionMode.DYNAMIC -> minTransition = 0
            EditorBottomView.TransitionMode.SLIDE -> minTransition = 4
            EditorBottomView.TransitionMode.FENCE -> minTransition = 8
            EditorBottomView.TransitionMode.CIRCLE -> minTransition = 14
            EditorBottomView.TransitionMode.RECT -> minTransition = 15
            EditorBottomView.TransitionMode.CHECKERBOARD -> minTransition = 12
            EditorBottomView.TransitionMode.PUSH -> minTransition = 16
            EditorBottomView.TransitionMode.DEFAULT -> minTransition = 20
        }

        when (transitionMode) {
            EditorBottomView.TransitionMode.SHUFFLE -> maxTransition = 19
            EditorBottomView.TransitionMode.FADE -> maxTransition = 13
            EditorBottomView.TransitionMode.DYNAMIC -> maxTransition = 3
            EditorBottomView.TransitionMode.SLIDE -> maxTransition = 7
            EditorBottomView.TransitionMode.FENCE -> maxTransition = 11
            EditorBottomView.TransitionMode.CIRCLE -> maxTransition = 14
            EditorBottomView.TransitionMode.RECT -> maxTransition = 15
            EditorBottomView.TransitionMode.CHECKERBOARD -> maxTransition = 12
            EditorBottomView.TransitionMode.PUSH -> maxTransition = 19
            EditorBottomView.TransitionMode.DEFAULT -> maxTransition = 20
        }

        // Single-code modes repeat their code. Ranged modes draw the first code freely and each
        // later one through chooseTransition, so neighbouring slides never share a code. With 3
        // paths in SLIDE, one possible result is [5, 7, 5].
        for (i in videoPaths.indices) {
            if (minTransition == maxTransition) {
                transitionTypes.add(minTransition)
            } else if (transitionTypes.size == 0) {
                transitionTypes.add((minTransition..maxTransition).random())
            } else {
                transitionTypes.add(chooseTransition(minTransition, maxTransition))
            }
        }
    }

    // Picks a random transition that differs from the previous one
    fun chooseTransition(start: Int, end: Int): Int {
        // Needs start < end and a non-empty transitionTypes: with start == end it would recurse
        // forever, and an empty list makes last() throw. buildTransitionList calls it only when
        // both hold. A repeat simply draws again; with 0–3, one draw in four repeats on average.
        val newTransition = (start..end).random()
        val last = this.transitionTypes.last()
        return if (last == newTransition) {
            chooseTransition(start, end)
        } else {
            newTransition
        }
    }

    /**
     * Reports displayedProgress, which reloadVideo sets back to 0.
     */
    override val index: Int
        get() = this.displayedProgress

    /**
     * Builds the timeline in a new AnimatorSet. Each animator is added through play() with no
     * before or after link, so all of them start with the set and only startDelay spaces them out.
     * The transition leaving path i runs from slideIntervalMs * (i + 1) for 1000 ms, for example
     * 2000–3000 for i = 0.
     */
    internal fun resetAnimations() {
        // Clean up existing animations
        animatorSet?.childAnimations?.forEach { it.removeAllListeners() }
        animatorSet?.removeAllListeners()
        animatorSet = null
        animatorSet = AnimatorSet()

        for (i in videoPaths.indices) {
            val container = findCachedView(ViewIdResources.video_container) as FrameLayout
            // The bottom child is the last slide, with nothing beneath it to reveal, so the loop
            // stops there. n slides give n - 1 outgoing transitions: with 3 slides, i = 0 and 1
            // get animators and i = 2 breaks.
            val previousViewIndex = container.childCount - 1 - i
            if (previousViewIndex == 0) break

            // Each code picks an animator for the slide of path i, found at childCount - 1 - i as
            // placed by buildSlides.
            val animator = when (transitionTypes[i]) {
                // ShrinkWidthUpdate receives int values falling from the screen width to 0 over
                // one second.
                1 -> { // Dynamic
                    val view = (findCachedView(ViewIdResources.video_container) as FrameLayout).getChildAt(
                        (findCachedView(ViewIdResources.video_container) as FrameLayout).childCount - 1 - i
                    )
                    ValueAnimator.ofInt(resources.displayMetrics.widthPixels, 0).apply {
                        addUpdateListener(ShrinkWidthUpdate(
                            resources.displayMetrics.widthPixels,
                            view
                        ))
                        interpolator = LinearInterpolator()
                        duration = 1000
                        startDelay = slideIntervalMs * i.toLong() + slideIntervalMs
                    }
                }
                // The only case with different timing. It starts at slideIntervalMs * i instead of
                // one interval later and lasts 2000 ms. Its values fall from slideIntervalMs to 0
                // for AlphaUpdate, so for i = 0 it runs from the show's start to 2000.
                20 -> { // Default
                    val view = (findCachedView(ViewIdResources.video_container) as FrameLayout).getChildAt(
                        (findCachedView(ViewIdResources.video_container) as FrameLayout).childCount - 1 - i
                    )
                    ValueAnimator.ofInt(slideIntervalMs, 0).apply {
                        addUpdateListener(AlphaUpdate(view))
                        interpolator = LinearInterpolator()
                        duration = 2000
                        startDelay = slideIntervalMs * i.toLong()
                    }
                }
                // Codes 4 to 7 move only the outgoing slide by one screen width, uncovering the
                // slide beneath it. The vertical moves also use widthPixels as their distance.
                7 -> { // Slide up
                    ObjectAnimator.ofFloat(
                        (findCachedView(ViewIdResources.video_container) as FrameLayout).getChildAt(
                            (findCachedView(ViewIdResources.video_container) as FrameLayout).childCount - 1 - i
                        ),
                        View.TRANSLATION_Y,
                        0f, -resources.displayMetrics.widthPixels.toFloat()
                    ).apply {
                        interpolator = LinearInterpolator()
                        duration = 1000
                        startDelay = slideIntervalMs * i.toLong() + slideIntervalMs
                    }
                }
                6 -> { // Slide down
                    ObjectAnimator.ofFloat(
                        (findCachedView(ViewIdResources.video_container) as FrameLayout).getChildAt(
                            (findCachedView(ViewIdResources.video_container) as FrameLayout).childCount - 1 - i
                        ),
                        View.TRANSLATION_Y,
                        0f, resources.displayMetrics.widthPixels.toFloat()
                    ).apply {
                        interpolator = LinearInterpolator()
                        duration = 1000
                        startDelay = slideIntervalMs * i.toLong() + slideIntervalMs
                    }
                }
                5 -> { // Slide left
                    ObjectAnimator.ofFloat(
                        (findCachedView(ViewIdResources.video_container) as FrameLayout).getChildAt(
                            (findCachedView(ViewIdResources.video_container) as FrameLayout).childCount - 1 - i
                        ),
                        View.TRANSLATION_X,
                        0f, -resources.displayMetrics.widthPixels.toFloat()
                    ).apply {
                        interpolator = LinearInterpolator()
                        duration = 1000
                        startDelay = slideIntervalMs * i.toLong() + slideIntervalMs
                    }
                }
                4 -> { // Slide right
                    ObjectAnimator.ofFloat(
                        (findCachedView(ViewIdResources.video_container) as FrameLayout).getChildAt(
                            (findCachedView(ViewIdResources.video_container) as FrameLayout).childCount - 1 - i
                        ),
                        View.TRANSLATION_X,
                        0f, resources.displayMetrics.widthPixels.toFloat()
                    ).apply {
                        interpolator = LinearInterpolator()
                        duration = 1000
                        startDelay = slideIntervalMs * i.toLong() + slideIntervalMs
                    }
                }
                // Push moves two slides. The outgoing one leaves to the right while the next one
                // down, at index childCount - 2 - i, enters from -width to 0 over the same second.
                // The entering animator goes straight into the set without
                // VideoAnimationEndListener, and only the outgoing one is returned.
                16 -> { // Push right
                    val existingAnim = ObjectAnimator.ofFloat(
                        (findCachedView(ViewIdResources.video_container) as FrameLayout).getChildAt(
                            (findCachedView(ViewIdResources.video_container) as FrameLayout).childCount - 1 - i
                        ),
                        View.TRANSLATION_X,
                        0f, resources.displayMetrics.widthPixels.toFloat()
                    ).apply {
                        interpolator = LinearInterpolator()
                        duration = 1000
                        startDelay = slideIntervalMs * i.toLong() + slideIntervalMs
                    }

                    val container = findCachedView(ViewIdResources.video_container) as FrameLayout
                    // This check ensures the slide below exists, meaning childCount - 2 - i is at
                    // least 0.
                    if (container.childCount - 1 - i != 0) {
                        ObjectAnimator.ofFloat(
                            (findCachedView(ViewIdResources.video_container) as FrameLayout).getChildAt(
                                (findCachedView(ViewIdResources.video_container) as FrameLayout).childCount - 2 - i
                            ),
                            View.TRANSLATION_X,
                            -resources.displayMetrics.widthPixels.toFloat(), 0f
                        ).apply {
                            interpolator = LinearInterpolator()
                            duration = 1000
                            startDelay = slideIntervalMs * i.toLong() + slideIntervalMs
                        }.also {
                            animatorSet?.play(it)
                        }
                    }
                    existingAnim
                }
                // Mirror of push right: the outgoing slide leaves to the left and the next one
                // enters from +width to 0.
                17 -> { // Push left
                    val existingAnim = ObjectAnimator.ofFloat(
                        (findCachedView(ViewIdResources.video_container) as FrameLayout).getChildAt(
                            (findCachedView(ViewIdResources.video_container) as FrameLayout).childCount - 1 - i
                        ),
                        View.TRANSLATION_X,
                        0f, -resources.displayMetrics.widthPixels.toFloat()
                    ).apply {
                        interpolator = LinearInterpolator()
                        duration = 1000
                        startDelay = slideIntervalMs * i.toLong() + slideIntervalMs
                    }

                    val container = findCachedView(ViewIdResources.video_container) as FrameLayout
                    if (container.childCount - 1 - i != 0) {
                        ObjectAnimator.ofFloat(
                            (findCachedView(ViewIdResources.video_container) as FrameLayout).getChildAt(
                                (findCachedView(ViewIdResources.video_container) as FrameLayout).childCount - 2 - i
                            ),
                            View.TRANSLATION_X,
                            resources.displayMetrics.widthPixels.toFloat(), 0f
                        ).apply {
                            interpolator = LinearInterpolator()
                            duration = 1000
                            startDelay = slideIntervalMs * i.toLong() + slideIntervalMs
                        }.also {
                            animatorSet?.play(it)
                        }
                    }
                    existingAnim
                }
                // The updater receives values rising from 0 to width / 20, which is 54 px on a
                // 1080 px screen, along with the screen width and the outgoing slide.
                9 -> { // Fence
                    ValueAnimator.ofFloat(0f, resources.displayMetrics.widthPixels / 20f).apply {
                        addUpdateListener(ZigzagVerticalUpdater(
                            resources.displayMetrics.widthPixels / 20f,
                            resources.displayMetrics.widthPixels,
                            (findCachedView(ViewIdResources.video_container) as FrameLayout).getChildAt(
                                (findCachedView(ViewIdResources.video_container) as FrameLayout).childCount - 1 - i
                            )
                        ))
                        interpolator = LinearInterpolator()
                        duration = 1000
                        startDelay = slideIntervalMs * i.toLong() + slideIntervalMs
                    }
                }
                // Values fall from width / 10 to 0, which is 108 to 0 on a 1080 px screen. They go
                // to VerticalSlideUpdater together with the width and the outgoing slide.
                8 -> { // Fence
                    ValueAnimator.ofFloat(resources.displayMetrics.widthPixels / 10f, 0f).apply {
                        addUpdateListener(VerticalSlideUpdater(
                            resources.displayMetrics.widthPixels / 10f,
                            resources.displayMetrics.widthPixels,
                            (findCachedView(ViewIdResources.video_container) as FrameLayout).getChildAt(
                                (findCachedView(ViewIdResources.video_container) as FrameLayout).childCount - 1 - i
                            )
                        ))
                        interpolator = LinearInterpolator()
                        duration = 1000
                        startDelay = slideIntervalMs * i.toLong() + slideIntervalMs
                    }
                }
                // Vertical push: the outgoing slide goes down by a screen width while the next one
                // enters from above, from -width to 0.
                18 -> { // Push down
                    val existingAnim = ObjectAnimator.ofFloat(
                        (findCachedView(ViewIdResources.video_container) as FrameLayout).getChildAt(
                            (findCachedView(ViewIdResources.video_container) as FrameLayout).childCount - 1 - i
                        ),
                        View.TRANSLATION_Y,
                        0f, resources.displayMetrics.widthPixels.toFloat()
                    ).apply {
                        interpolator = LinearInterpolator()
                        duration = 1000
                        startDelay = slideIntervalMs * i.toLong() + slideIntervalMs
                    }

                    val container = findCachedView(ViewIdResources.video_container) as FrameLayout
                    if (container.childCount - 1 - i != 0) {
                        ObjectAnimator.ofFloat(
                            (findCachedView(ViewIdResources.video_container) as FrameLayout).getChildAt(
                                (findCachedView(ViewIdResources.video_container) as FrameLayout).childCount - 2 - i
                            ),
                            View.TRANSLATION_Y,
                            -resources.displayMetrics.widthPixels.toFloat(), 0f
                        ).apply {
                            interpolator = LinearInterpolator()
                            duration = 1000
                            startDelay = slideIntervalMs * i.toLong() + slideIntervalMs
                        }.also {
                            animatorSet?.play(it)
                        }
                    }
                    existingAnim
                }
                // Upward push: the outgoing slide rises while the next one enters from below, from
                // +width to 0.
                19 -> { // Push up
                    val existingAnim = ObjectAnimator.ofFloat(
                        (findCachedView(ViewIdResources.video_container) as FrameLayout).getChildAt(
                            (findCachedView(ViewIdResources.video_container) as FrameLayout).childCount - 1 - i
                        ),
                        View.TRANSLATION_Y,
                        0f, -resources.displayMetrics.widthPixels.toFloat()
                    ).apply {
                        interpolator = LinearInterpolator()
                        duration = 1000
                        startDelay = slideIntervalMs * i.toLong() + slideIntervalMs
                    }

                    val container = findCachedView(ViewIdResources.video_container) as FrameLayout
                    if (container.childCount - 1 - i != 0) {
                        ObjectAnimator.ofFloat(
                            (findCachedView(ViewIdResources.video_container) as FrameLayout).getChildAt(
                                (findCachedView(ViewIdResources.video_container) as FrameLayout).childCount - 2 - i
                            ),
                            View.TRANSLATION_Y,
                            resources.displayMetrics.widthPixels.toFloat(), 0f
                        ).apply {
                            interpolator = LinearInterpolator()
                            duration = 1000
                            startDelay = slideIntervalMs * i.toLong() + slideIntervalMs
                        }.also {
                            animatorSet?.play(it)
                        }
                    }
                    existingAnim
                }
                // CenterRevealUpdateListener receives int values falling from the screen width to
                // 0. The else branch builds the same animator.
                15 -> { // Rect
                    val view = (findCachedView(ViewIdResources.video_container) as FrameLayout).getChildAt(
                        (findCachedView(ViewIdResources.video_container) as FrameLayout).childCount - 1 - i
                    )
                    ValueAnimator.ofInt(resources.displayMetrics.widthPixels, 0).apply {
                        addUpdateListener(CenterRevealUpdateListener(
                            resources.displayMetrics.widthPixels,
                            view
                        ))
                        interpolator = LinearInterpolator()
                        duration = 1000
                        startDelay = slideIntervalMs * i.toLong() + slideIntervalMs
                    }
                }
                // Alpha runs from 1 to 0 on the outgoing slide, so the next slide shows through as
                // it fades.
                13 -> { // Fade
                    ObjectAnimator.ofFloat(
                        (findCachedView(ViewIdResources.video_container) as FrameLayout).getChildAt(
                            (findCachedView(ViewIdResources.video_container) as FrameLayout).childCount - 1 - i
                        ),
                        View.ALPHA, 1f, 0f
                    ).apply {
                        interpolator = LinearInterpolator()
                        duration = 1000
                        startDelay = slideIntervalMs * i.toLong() + slideIntervalMs
                    }
                }
                // ResizeUpdate receives float values falling from the screen width to 0.
                14 -> { // Circle
                    val view = (findCachedView(ViewIdResources.video_container) as FrameLayout).getChildAt(
                        (findCachedView(ViewIdResources.video_container) as FrameLayout).childCount - 1 - i
                    )
                    ValueAnimator.ofFloat(resources.displayMetrics.widthPixels.toFloat(), 0f).apply {
                        addUpdateListener(ResizeUpdate(view))
                        interpolator = LinearInterpolator()
                        duration = 1000
                        startDelay = slideIntervalMs * i.toLong() + slideIntervalMs
                    }
                }
                // Same 0 to width / 20 range as code 9, with CheckerboardUpdater.
                12 -> { // Checkerboard
                    ValueAnimator.ofFloat(0f, resources.displayMetrics.widthPixels / 20f).apply {
                        addUpdateListener(CheckerboardUpdater(
                            resources.displayMetrics.widthPixels / 20f,
                            resources.displayMetrics.widthPixels,
                            (findCachedView(ViewIdResources.video_container) as FrameLayout).getChildAt(
                                (findCachedView(ViewIdResources.video_container) as FrameLayout).childCount - 1 - i
                            )
                        ))
                        interpolator = LinearInterpolator()
                        duration = 1000
                        startDelay = slideIntervalMs * i.toLong() + slideIntervalMs
                    }
                }
                // Same 0 to width / 20 range as code 9, with ZigzagHorizontalUpdater.
                11 -> { // Fence
                    ValueAnimator.ofFloat(0f, resources.displayMetrics.widthPixels / 20f).apply {
                        addUpdateListener(ZigzagHorizontalUpdater(
                            resources.displayMetrics.widthPixels / 20f,
                            resources.displayMetrics.widthPixels,
                            (findCachedView(ViewIdResources.video_container) as FrameLayout).getChildAt(
                                (findCachedView(ViewIdResources.video_container) as FrameLayout).childCount - 1 - i
                            )
                        ))
                        interpolator = LinearInterpolator()
                        duration = 1000
                        startDelay = slideIntervalMs * i.toLong() + slideIntervalMs
                    }
                }
                // Same falling width / 10 to 0 range as code 8, with HorizontalSlideUpdater.
                10 -> { // Fence
                    ValueAnimator.ofFloat(resources.displayMetrics.widthPixels / 10f, 0f).apply {
                        addUpdateListener(HorizontalSlideUpdater(
                            resources.displayMetrics.widthPixels / 10f,
                            resources.displayMetrics.widthPixels,
                            (findCachedView(ViewIdResources.video_container) as FrameLayout).getChildAt(
                                (findCachedView(ViewIdResources.video_container) as FrameLayout).childCount - 1 - i
                            )
                        ))
                        interpolator = LinearInterpolator()
                        duration = 1000
                        startDelay = slideIntervalMs * i.toLong() + slideIntervalMs
                    }
                }
                // SlideWidthListener receives float values falling from the screen width to 0.
                3 -> { // Dynamic
                    val view = (findCachedView(ViewIdResources.video_container) as FrameLayout).getChildAt(
                        (findCachedView(ViewIdResources.video_container) as FrameLayout).childCount - 1 - i
                    )
                    ValueAnimator.ofFloat(resources.displayMetrics.widthPixels.toFloat(), 0f).apply {
                        addUpdateListener(SlideWidthListener(
                            resources.displayMetrics.widthPixels,
                            view
                        ))
                        interpolator = LinearInterpolator()
                        duration = 1000
                        startDelay = slideIntervalMs * i.toLong() + slideIntervalMs
                    }
                }
                // EdgeRevealUpdateListener receives float values falling from the screen width to
                // 0.
                2 -> { // Dynamic
                    val view = (findCachedView(ViewIdResources.video_container) as FrameLayout).getChildAt(
                        (findCachedView(ViewIdResources.video_container) as FrameLayout).childCount - 1 - i
                    )
                    ValueAnimator.ofFloat(resources.displayMetrics.widthPixels.toFloat(), 0f).apply {
                        addUpdateListener(EdgeRevealUpdateListener(
                            resources.displayMetrics.widthPixels,
                            view
                        ))
                        interpolator = LinearInterpolator()
                        duration = 1000
                        startDelay = slideIntervalMs * i.toLong() + slideIntervalMs
                    }
                }
                // SlideCenterListener receives int values falling from the screen width to 0.
                0 -> { // Dynamic
                    ValueAnimator.ofInt(resources.displayMetrics.widthPixels, 0).apply {
                        addUpdateListener(SlideCenterListener(
                            resources.displayMetrics.widthPixels,
                            (findCachedView(ViewIdResources.video_container) as FrameLayout).getChildAt(
                                (findCachedView(ViewIdResources.video_container) as FrameLayout).childCount - 1 - i
                            )
                        ))
                        interpolator = LinearInterpolator()
                        duration = 1000
                        startDelay = slideIntervalMs * i.toLong() + slideIntervalMs
                    }
                }
                else -> {
                    // Any code outside 0–20 lands here and gets the same animator as code 15.
                    val view = (findCachedView(ViewIdResources.video_container) as FrameLayout).getChildAt(
                        (findCachedView(ViewIdResources.video_container) as FrameLayout).childCount - 1 - i
                    )
                    ValueAnimator.ofInt(resources.displayMetrics.widthPixels, 0).apply {
                        addUpdateListener(CenterRevealUpdateListener(
                            resources.displayMetrics.widthPixels,
                            view
                        ))
                        interpolator = LinearInterpolator()
                        duration = 1000
                        startDelay = slideIntervalMs * i.toLong() + slideIntervalMs
                    }
                }
            }

            // VideoAnimationEndListener is told the slide index i. The set plays this animator
            // from its own start, delayed by startDelay.
            animator.addListener(VideoAnimationEndListener(this, i))
            animatorSet?.play(animator)
        }
    }

    /**
     * Length of the show in milliseconds: (interval - 1000) per slide plus 1000 per gap. 5 slides
     * give 5000 + 4000 = 9000. 3 slides give 3000 + 2000 = 5000, the end of the last transition
     * (delay 4000 + 1000); the two agree for the 2000 ms interval. An empty list gives -1000.
     */
    val totalDuration: Long
        get() = ((slideIntervalMs - 1000) * videoPaths.size)
            .plus((videoPaths.size - 1) * 1000L)

    /**
     * Closes the dialog and both loading indicators, resets the displayed progress, and replaces
     * this screen with the preview for message.
     */
    override fun reloadVideo() {
        if (alertDialog.isShowing) alertDialog.dismiss()
        hideLoading()
        hideLinearLoading()
        this.displayedProgress = 0
        replaceFragment(PreviewFragment.newInstance(message), true)
    }

    /**
     * Appends the "key_list_video" list, and a missing list adds nothing. The list is not cleared
     * first, so a second call would add the same paths again.
     */
    override fun onSetup() {
        videoPaths.addAll(
            arguments?.getStringArrayList("key_list_video") ?: arrayListOf()
        )
    }

    /**
     * Consumes the back press: the dialog asks first, and returning true keeps the default back
     * action from running.
     */
    override fun handleBack(): Boolean {
        alertDialog.show()
        return true
    }

    /**
     * Converts a container length to a 480-based scale with integer division: i * 480 / width, so
     * 540 on a 1080 px container gives 240. The container must be laid out, because a width of 0
     * throws ArithmeticException.
     */
    fun scaledWidth(i: Int): Int {
        return i * 480 / (findCachedView(ViewIdResources.video_container) as FrameLayout).width
    }

    /**
     * Tapping the slides or the play icon starts a fresh tick at once and resumes the set, then
     * starts it. The music jumps to the seek bar's value, so song and clock continue from the same
     * millisecond.
     */
    override fun initViews() {
        (findCachedView(ViewIdResources.video_container) as FrameLayout).setOnClickListener { 
            handler.removeCallbacksAndMessages(null)
            handler.post(progressUpdater)
            animatorSet?.apply {
                resume()
                start()
            }
            mediaPlayer?.seekTo(
                (findCachedView(ViewIdResources.seekBar_time) as SeekBar).progress
            )
            mediaPlayer?.start()
            (findCachedView(ViewIdResources.imgPlay) as ImageView).visibility = View.GONE
        }

        (findCachedView(ViewIdResources.imgPlay) as ImageView).setOnClickListener { 
            handler.removeCallbacksAndMessages(null)
            handler.post(progressUpdater)
            animatorSet?.apply {
                resume()
                start()
            }
            mediaPlayer?.seekTo(
                (findCachedView(ViewIdResources.seekBar_time) as SeekBar).progress
            )
            mediaPlayer?.start()
            (findCachedView(ViewIdResources.imgPlay) as ImageView).visibility = View.GONE
        }

        // The fragment handles both player events: prepared means start, and completion means
        // loop.
        mediaPlayer?.setOnCompletionListener(this)
        mediaPlayer?.setOnPreparedListener(this)
    }

    /**
     * First build of the show: slides, transitions, timeline and clock, in that order. The bundled
     * "Custom.mp4" asset is then opened as the default music.
     */
    override fun bindListeners() {
        (findCachedView(ViewIdResources.editor_bottom_view) as EditorBottomView).setImages(videoPaths)
        buildSlides()
        buildTransitionList()
        resetAnimations()
        startPlayback()

        try {
            val context = context
            val resources = context?.resources
            val assetManager = resources?.assets
            // If the context, resources or assets are missing, the descriptor stays null and the
            // player gets offset and length 0.
            val afd = if (context != null && resources != null && assetManager != null) {
                val path = "Custom.mp4"
                assetManager.openFd(path)
            } else null

            mediaPlayer?.reset()
            mediaPlayer?.setDataSource(
                afd?.fileDescriptor,
                afd?.startOffset ?: 0L,
                afd?.length ?: 0L
            )
            // The descriptor is closed as soon as setDataSource has returned, which MediaPlayer
            // permits for this overload.
            afd?.close()
            mediaPlayer?.prepareAsync()
        } catch (e: IOException) {
            // An asset that cannot be opened is only logged. The slides still run, without music.
            Logger.INSTANCE.log(e.message.toString())
        }
    }

    override fun initData() {
        (findCachedView(ViewIdResources.editor_bottom_view) as EditorBottomView).setCallBack(this)

        // The seek bar only displays progress
        (findCachedView(ViewIdResources.seekBar_time) as SeekBar).setOnTouchListener { _, _ -> true }

        // With no header, no back or export action is wired. The right action starts
        // VideoExportTask with this fragment.
        header?.let { header ->
            header.setLeftAction { activity?.onBackPressed() }
            header.setRightAction(action = VideoExportTask(header, this))
        }
    }

    /**
     * Export finished: the dialog closes and the message is shown. The preview opens now, or at
     * the next onResume if the fragment was paused in between.
     */
    override fun onDataReady() {
        if (alertDialog.isShowing) alertDialog.dismiss()

        val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
        // toast.view can be null, as for text toasts on newer Android versions. The centring and
        // padding are then skipped and a plain toast appears.
        val text = toast.view?.findViewById<TextView>(android.R.id.message)

        text?.apply {
            gravity = Gravity.CENTER
            layoutParams = layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            setPadding(100, 10, 100, 10)
            requestLayout()
        }
        toast.show()

        // Set first and cleared at once when not paused, so it stays true only for onResume to act
        // on.
        pendingLoad = true
        if (!wasPaused) {
            pendingLoad = false
            val baseMvpFragment = PreviewFragment.newInstance(message)
            replaceFragment(baseMvpFragment, true)
        }
    }

    override fun getScreenName(): String {
        return getString(R.string.slideshow)
    }

    /**
     * Closes the dialog and both loading indicators before showing the message, so the toast is
     * not hidden behind them.
     */
    override fun showToast(message: String) {
        if (alertDialog.isShowing) alertDialog.dismiss()

        hideLoading()
        hideLinearLoading()

        val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
        val text = toast.view?.findViewById<TextView>(android.R.id.message)

        text?.apply {
            gravity = Gravity.CENTER
            layoutParams = layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            setPadding(100, 10, 100, 10)
            requestLayout()
        }
        toast.show()
    }

    /**
     * Memoised lookup. A cached view is returned as is. Before the fragment has a view, it returns
     * null and caches nothing. Otherwise the findViewById result is stored, and a stored null is
     * looked up again next time because it fails the ?: check.
     */
    override fun findCachedView(resId: Int): View? {
        viewCache = viewCache ?: HashMap()
        val cachedView = viewCache?.get(resId)
        return cachedView ?: (view ?: return null).findViewById<View>(resId).also {
            viewCache?.put(resId, it)
        }
    }

    /**
     * Height counterpart of scaledWidth: a 960 px container maps 480 to 240, and a height of 0
     * throws ArithmeticException.
     */
    fun scaledHeight(i: Int): Int {
        return i * 480 / (findCachedView(ViewIdResources.video_container) as FrameLayout).height
    }

    /**
     * Turns percentages of totalDuration into milliseconds for the sticker whose tag text equals
     * name. With 9000 ms, 20 and 50 give 1800 and 4500. Only the first match changes, and no match
     * changes nothing.
     */
    override fun setStickerTiming(startPercent: Long, endPercent: Long, name: String) {
        for (i in 0 until (findCachedView(ViewIdResources.rlMain) as RelativeLayout).childCount) {
            val childAt = (findCachedView(ViewIdResources.rlMain) as RelativeLayout).getChildAt(i) as StickerViewEdit
            if (childAt.tag.toString() == name) {
                childAt.setTimeAnimation(
                    (totalDuration * startPercent) / 100,
                    (totalDuration * endPercent) / 100
                )
                return
            }
        }
    }

    /**
     * Stops the tick, rebuilds and restarts the whole show from zero, then seeks the music to 0
     * and plays it, so slides and song start together.
     */
    override fun setTransitionMode(mode: EditorBottomView.TransitionMode) {
        transitionMode = mode
        handler.removeCallbacksAndMessages(null)
        buildSlides()
        buildTransitionList()
        resetAnimations()
        startPlayback()
        mediaPlayer?.seekTo(0)
        mediaPlayer?.start()
    }

    fun selectSticker(sticker: StickerViewEdit) {
        selectedSticker?.setInEdit(false)
        selectedSticker = sticker
        sticker.setInEdit(true)
    }

    /**
     * A null message is shown as the text "null", since toString is called on it.
     */
    override fun onMessage(message: String?) {
        val text = message.toString()
        val toast = Toast.makeText(context, text, Toast.LENGTH_LONG)
        val messageView = toast.view?.findViewById<TextView>(android.R.id.message)

        messageView?.apply {
            gravity = Gravity.CENTER
            layoutParams = layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            setPadding(100, 10, 100, 10)
            requestLayout()
        }
        toast.show()
    }

    /**
     * A null list is ignored. Otherwise videoPaths keeps its identity but gets new contents, the
     * bottom strip is refreshed, and setTransitionMode with the current mode rebuilds everything.
     */
    fun setVideoPaths(paths: ArrayList<String>?) {
        if (paths == null) return
        videoPaths.clear()
        videoPaths.addAll(paths)
        (findCachedView(ViewIdResources.editor_bottom_view) as EditorBottomView).setImages(videoPaths)
        setTransitionMode(transitionMode)
    }

    override fun clearViewCache() {
        if (viewCache != null) {
            viewCache?.clear()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_edittor_video
    }

    override fun showsBannerAd(): Boolean {
        return false
    }

    companion object {
        /**
         * Stores both lists. onSetup reads "key_list_video" as the slide paths. onImageSelected
         * reads "key_url" for the photo picker, and a request 2 result overwrites it.
         */
        fun newInstance(listUrl: ArrayList<String>, listOriginal: ArrayList<String>): VideoSlideshowFragment {
            val fragment = VideoSlideshowFragment()
            fragment.arguments = Bundle().apply {
                putStringArrayList("key_list_video", listUrl)
                putStringArrayList("key_url", listOriginal)
            }
            return fragment
        }
    }

    /**
     * Gates the up-front picture loads in buildSlides; while it is false, none are made there.
     */
    internal var ready: Boolean = true

    /**
     * Looked up through findCachedView on every access, so it works only while the fragment's view
     * exists.
     */
    private val bottomView: EditorBottomView
        get() = findCachedView(ViewIdResources.editor_bottom_view) as EditorBottomView

    /** A bottom-bar section was chosen: it is shown, and MUSIC opens the song picker (result 1). */
    override fun onSectionSelected(section: EditorBottomView.Section?) {
        // A null section passes -1 to selectTopIcon.
        bottomView.showSection(section)
        bottomView.selectTopIcon(section?.index ?: -1)
        if (section == EditorBottomView.Section.MUSIC) {
            pausePlayback()
            addFragment(MusicFragment.newInstance(null).apply { setTargetFragment(this@VideoSlideshowFragment, 1) }, true)
        }
        // TEXT pauses playback and opens a dialog, and addTextSticker turns the dialog's TextView
        // into a sticker.
        if (section == EditorBottomView.Section.TEXT) {
            pausePlayback()
            DialogHolder(requireActivity()) { addTextSticker(it) }.show()
        }
        // TIME needs at least one slide. It picks the slide on screen as playbackPosition /
        // slideIntervalMs, capped at the last index: 4500 ms gives 2, and with 2 slides min(2, 1)
        // = 1. That slide's path goes to BrushFragment, whose result comes back as request 22.
        if (section == EditorBottomView.Section.TIME && videoPaths.isNotEmpty()) {
            pausePlayback()
            val slide = videoPaths[minOf((playbackPosition / slideIntervalMs).toInt(), videoPaths.size - 1)]
            addFragment(BrushFragment.newInstance(slide).apply { setTargetFragment(this@VideoSlideshowFragment, 22) }, true)
        }
    }

    /** The text as a sticker on rlMain, with its "T<n>" row; deleting it removes both. */
    internal fun addTextSticker(textView: TextView) {
        // The tag links the sticker to its bottom-bar row and changes with each millisecond of
        // creation. Measuring without limits and laying out at 0,0 lets draw render the text at
        // its natural size.
        textView.tag = "text" + System.currentTimeMillis()
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)
        // Bitmap.createBitmap rejects a zero width or height, so empty text still gives a 1×1
        // bitmap.
        val bitmap = android.graphics.Bitmap.createBitmap(maxOf(textView.measuredWidth, 1), maxOf(textView.measuredHeight, 1), android.graphics.Bitmap.Config.ARGB_8888)
        textView.draw(android.graphics.Canvas(bitmap))
        val sticker = StickerViewEdit(requireContext())
        sticker.tag = textView.tag
        sticker.setBitmap(bitmap, 0)
        sticker.setOperationListener(object : StickerViewEdit.Listener {
            override fun onStickerSelected(edit: StickerViewEdit) = selectSticker(edit)
            override fun onStickerClick(edit: StickerViewEdit) {}
            // The row is found by the same tag the sticker carries, so both disappear together.
            override fun removeSticker() {
                bottomView.removeText(sticker.tag.toString())
                (findCachedView(ViewIdResources.rlMain) as RelativeLayout).removeView(sticker)
            }
        })
        (findCachedView(ViewIdResources.rlMain) as RelativeLayout).addView(sticker, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
        bottomView.addText(textView)
    }

    override fun onEffectSelected(item: EffectItem) {
        // The effect list and the bottom bar go to EffectSelectedAction, which handles the chosen
        // item.
        EffectSelectedAction(findCachedView(R.id.rcvEffects) as RecyclerView, bottomView).invoke(item)
    }

    /** The chosen frame goes on ivBackgroundBlur as a bitmap, which the export saves. */
    override fun onBackgroundSelected(item: BackgroundItem) {
        GlideHelper.load(item.path, GlideHelper.with(requireContext()))
            .into(findCachedView(ViewIdResources.ivBackgroundBlur) as ImageView)
    }

    /** A photo of the strip re-opens the photo picker on the original photos (result 2). */
    override fun onImageSelected(path: String) {
        // Playback stays paused while the picker is open. Its result comes back as request 2,
        // which replaces the slides.
        pausePlayback()
        startActivityForResult(
            Intent(requireContext(), PickPhotoActivity::class.java)
                .putStringArrayListExtra("key_url", arguments?.getStringArrayList("key_url")), 2
        )
    }

    /** The add bar's button brings the sticker categories back. */
    override fun onAddIcon() {
        (bottomView.findCachedViewById(R.id.linear_status_view) as LinearLayout).removeAllViews()
        bottomView.showStatusIcons()
    }
}
