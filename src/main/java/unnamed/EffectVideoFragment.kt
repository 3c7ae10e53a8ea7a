/*
 * Previews a sequence of frame images with an optional audio track, letting the user scrub with a
 * seekbar or play the frames at one frame per frameRate ms. Arguments supply the audio path and
 * total duration. onViewCreated runs one-time setup: initViews lists the temp folder into the
 * presenter's photos, sorts them and hands them to onFramesLoaded, which fills bitmaps, builds a
 * thumbnail strip, sizes the seekbar and prepares the audio. Tapping flips playing, and
 * updatePlayback then drives frames with a Handler in videoMode or a Timer otherwise. The
 * companion's static accessors let outside code read and write otherwise private state.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.RectF
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.Aldevan.TopVMaker.BaseActivity
import com.Aldevan.TopVMaker.R
import com.Aldevan.TopVMaker.SlideShowApplication
import com.Aldevan.TopVMaker.common.BaseHeaderView
import com.Aldevan.TopVMaker.view.video.EffectsView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import java.io.File
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

class EffectVideoFragment : BaseMvpFragment(), EffectView,
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnPreparedListener {
    override fun getLayoutId() = R.layout.effect_video_fragment
    override fun getScreenName(): String
        = getString(R.string.effect)

    /**
     * Stays true until the first onViewCreated finishes setup; once false, onCreateView returns
     * the kept rootView and reloads frames instead of inflating again.
     */
    private var clearData = true

    /**
     * Kept across view destruction so it can be returned again; onCreateView first detaches it
     * from any old parent, since a View can have only one parent.
     */
    private var rootView: View? = null

    private var handler: Handler? = null
    private var mFrameLayout: android.widget.FrameLayout? = null
    /**
     * Total length in ms from the arguments, or 0 when missing.
     */
    private var duration = 0L
    private var audioPath: String? = null
    /**
     * Fixed at first read as milliseconds per frame, so bitmaps must already be filled by
     * onFramesLoaded. Example: 6000 ms over 150 frames gives 40 ms.
     */
    private val frameRate: Long by lazy {
        // Integer division truncates, so 1000 ms over 30 frames gives 33 ms.
        duration / bitmaps.size
    }
    /**
     * Number of thumbnails in the strip, and the divisor for each thumbnail's width.
     */
    private val columns = 15
    /**
     * Index into bitmaps of the frame on screen, mirrored as the seekbar progress.
     */
    private var currentPosition = 0
    /**
     * Drives frame steps only outside videoMode; updatePlayback cancels it on the videoMode path.
     */
    private var timer: Timer? = null
    private var mediaPlayer: MediaPlayer? = null
    private var rect: RectF? = null
    private var paint: Paint? = null
    private var playing = false
    /**
     * Set only by onPrepared; start() is gated on it because a MediaPlayer must be prepared before
     * it can start.
     */
    private var prepared = false
    /**
     * Chooses the Handler path in updatePlayback and the effect-rendered preview in
     * updatePreviewImage.
     */
    private var videoMode = false
    /**
     * Sorted frame records copied in by onFramesLoaded; entry i matches seekbar progress i.
     */
    @JvmField var bitmaps = ArrayList<Photo>()
    private val rectPaints = ArrayList<RectPaint>()
    private var selectedItem: VideoEffectItem? = null
    /**
     * Eleven items, each paired with an effect instance, using the same icons in the same order as
     * effectIcons.
     */
    private val effects by lazy {
        arrayListOf(
            VideoEffectItem(R.drawable.ic_blur_mirror, 0, false, effect = RadialMirrorEffect()),
            VideoEffectItem(R.drawable.icon_two_mirror, 0, false, effect = VerticalMirrorEffect()),
            VideoEffectItem(R.drawable.icon_four_mirror, 0, false, effect = FourMirrorEffect()),
            VideoEffectItem(R.drawable.icon_nine_mirror, 0, false, effect = DoubleMirrorEffect()),
            VideoEffectItem(R.drawable.icon_soulstuff, 0, false, effect = SoulStuffEffect()),
            VideoEffectItem(R.drawable.icon_revert_all, 0, false, effect = RevertAllEffect()),
            VideoEffectItem(R.drawable.icon_ghost, 0, false, effect = GhostEffect()),
            VideoEffectItem(R.drawable.icon_blend, 0, false, effect = BlendEffect()),
            VideoEffectItem(R.drawable.icon_dizzy, 0, false, effect = DizzyEffect()),
            VideoEffectItem(R.drawable.ic_xray, 0, false, effect = XRayEffect()),
            VideoEffectItem(R.drawable.icon_flashblack, 0, false, effect = ItchyEffect())
        )
    }

    /**
     * Built by SpecListFactory on first access and handed out through getFrameEffects.
     */
    private val frameEffects by lazy { SpecListFactory(this).invoke() as List<*> }

    /**
     * Indexed by getEffectByIcon, which maps the icon at an index to an EffectAdapter.EffectType.
     */
    private val effectIcons = arrayListOf(
        R.drawable.ic_blur_mirror,
        R.drawable.icon_two_mirror,
        R.drawable.icon_four_mirror,
        R.drawable.icon_nine_mirror,
        R.drawable.icon_soulstuff,
        R.drawable.icon_revert_all,
        R.drawable.icon_ghost,
        R.drawable.icon_blend,
        R.drawable.icon_dizzy,
        R.drawable.ic_xray,
        R.drawable.icon_flashblack
    )

    /**
     * Eighteen labelled items; three of them share the pencil label with different icons.
     */
    private val listEffect: ArrayList<VideoEffectItem> by lazy {
        arrayListOf(
            VideoEffectItem(R.drawable.ic_soul_stuff, R.string.soul_stuff, false),
            VideoEffectItem(R.drawable.ic_double_mirror, R.string.double_mirror, false),
            VideoEffectItem(R.drawable.ic_four_mirror, R.string.four_mirror, false),
            VideoEffectItem(R.drawable.ic_nine_mirror, R.string.nine_mirror, false),
            VideoEffectItem(R.drawable.ic_revert, R.string.revert, false),
            VideoEffectItem(R.drawable.ic_negative, R.string.negative, false),
            VideoEffectItem(R.drawable.ic_screw, R.string.screw, false),
            VideoEffectItem(R.drawable.ic_light_sun, R.string.light_sun, false),
            VideoEffectItem(R.drawable.ic_heavy_sun, R.string.heavy_sun, false),
            VideoEffectItem(R.drawable.ic_sort_x, R.string.x_ray, false),
            VideoEffectItem(R.drawable.ic_pencil_1, R.string.pencil, false),
            VideoEffectItem(R.drawable.ic_pencil, R.string.pencil, false),
            VideoEffectItem(R.drawable.ic_doodle, R.string.pencil, false),
            VideoEffectItem(R.drawable.icon_blackwhite, R.string.black_white, false),
            VideoEffectItem(R.drawable.ic_sunrise, R.string.sunrise, false),
            VideoEffectItem(R.drawable.ic_sunset, R.string.sunset, false),
            VideoEffectItem(R.drawable.ic_blur_mirror, R.string.radial_mirror, false),
            VideoEffectItem(R.drawable.ic_psychotropic, R.string.Psychotropic, false)
        )
    }

    /**
     * Its items come from EffectListProvider; it is attached to rcvEffects at the end of
     * onFramesLoaded.
     */
    private val effectAdapter: EffectAdapter by lazy {
        EffectAdapter(EffectListProvider(this).invoke() as ArrayList<VideoEffectItem>)
    }

    /**
     * Exit confirmation: OK runs release, Cancel just dismisses. Being lazy, it calls
     * requireContext on first show, so that must happen while attached.
     */
    private val alertDialog: AlertDialog by lazy {
        AlertDialog.Builder(requireContext())
            .setPositiveButton(R.string.ok) { _, _ -> release() }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    companion object {
        var keyPath = "key_path"
        var keyDuration = "key_duration"
        /**
         * The keys used here are the ones onSetup reads back.
         */
        fun newInstance(audioPath: String, duration: Long): EffectVideoFragment {
            val fragment = EffectVideoFragment()
            val args = Bundle()
            args.putString(keyPath, audioPath)
            args.putLong(keyDuration, duration)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic fun getCurrentPosition(f: EffectVideoFragment) = f.currentPosition
        @JvmStatic fun setCurrentPosition(f: EffectVideoFragment, position: Int) { f.currentPosition = position }
        @JvmStatic fun setPlaying(f: EffectVideoFragment, playing: Boolean) { f.playing = playing }
        @JvmStatic fun isVideoMode(f: EffectVideoFragment) = f.videoMode
        @JvmStatic fun setVideoMode(f: EffectVideoFragment, videoMode: Boolean) { f.videoMode = videoMode }
        @JvmStatic fun getSelectedItem(f: EffectVideoFragment) = f.selectedItem
        @JvmStatic fun setSelectedItem(f: EffectVideoFragment, item: VideoEffectItem?) { f.selectedItem = item }
        @JvmStatic fun getRect(f: EffectVideoFragment) = f.rect
        @JvmStatic fun setRect(f: EffectVideoFragment, rect: RectF?) { f.rect = rect }
        @JvmStatic fun getPaint(f: EffectVideoFragment) = f.paint
        @JvmStatic fun setPaint(f: EffectVideoFragment, paint: Paint?) { f.paint = paint }
        @JvmStatic fun getRectPaints(f: EffectVideoFragment) = f.rectPaints
        @JvmStatic fun getMediaPlayer(f: EffectVideoFragment) = f.mediaPlayer
        @JvmStatic fun getTimer(f: EffectVideoFragment) = f.timer
        @JvmStatic fun setTimer(f: EffectVideoFragment, timer: Timer?) { f.timer = timer }
        @JvmStatic fun getDuration(f: EffectVideoFragment) = f.duration
        @JvmStatic fun updateImage(f: EffectVideoFragment) = f.updatePreviewImage()
        @JvmStatic fun updatePlayIcon(f: EffectVideoFragment) = f.updatePlayButton()
        @JvmStatic fun refreshPlayback(f: EffectVideoFragment) = f.updatePlayback()
        /**
         * The index must lie within effectIcons, 0 to 10; the result is null when no EffectType
         * uses that icon.
         */
        @JvmStatic fun getEffectByIcon(f: EffectVideoFragment, index: Int) = f.findEffectType(f.effectIcons[index])
        @JvmStatic fun getEffectIcons(f: EffectVideoFragment) = f.effectIcons
        @JvmStatic fun getFrameEffects(f: EffectVideoFragment) = f.frameEffects
    }

    override fun onSetup() {
        // Missing arguments give duration 0 and a null audio path, and a null path skips creating
        // the player.
        duration = arguments?.getLong(keyDuration, 0L) ?: 0L
        audioPath = arguments?.getString(keyPath)
    }

    override fun onBackPressed(): Boolean {
        // Returning true consumes the back press; leaving happens only through release, from the
        // dialog's OK.
        alertDialog.show()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (rootView?.parent as? ViewGroup)?.removeView(rootView)

        // The view was already set up once: reuse it and reload the frames
        if (!clearData) {
            (presenter as PhotoPresenter?)?.attachView(this)
            (presenter as PhotoPresenter?)?.LoadTask(bitmaps)?.execute()
            // onViewCreated then skips one-time setup, because clearData is false.
            return rootView
        }

        // Created once and kept, so a recreated view reattaches to the same presenter.
        if (presenter === null) {
            presenter = createPresenter()
        }
        (presenter as PhotoPresenter?)?.attachView(this)

        // The base layout holds the header and frameLayoutMain, and the screen's own layout from
        // getLayoutId is inflated into that frame.
        val rootView = inflater.inflate(R.layout.fragment_base_layout, container, false)
        mFrameLayout = rootView.findViewById(R.id.frameLayoutMain)
        header = rootView.findViewById<BaseHeaderView>(R.id.base_header)
        header?.setScreenName(getScreenName())
        mFrameLayout?.let {
            it.removeAllViews()
            it.addView(View.inflate(it.context, getLayoutId(), null))
        }
        if (showsBannerAd()) {
            (activity as BaseActivity).showAd()
        } else {
            (activity as BaseActivity).hideAd()
        }
        // Stored so that a later onCreateView can return this same hierarchy.
        this.rootView = rootView
        return this.rootView
    }

    /**
     * Pauses audio and cancels both the Timer and pending Handler steps so that nothing updates
     * views once the view is gone; the player is only paused, so it survives view recreation.
     */
    override fun onDestroyView() {
        mediaPlayer?.pause()
        timer?.cancel(); timer = null
        handler?.removeCallbacks(progressRunnable)
        (presenter as PhotoPresenter?)?.detachView()
        super.onDestroyView()
        // Cached lookups point into the old hierarchy; findCachedView refills the cache lazily.
        clearViewCache()
    }

    /**
     * The player is released here or in release, never in onDestroyView.
     */
    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    /**
     * Stops frame stepping and audio whenever the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        playing = false
        updatePlayButton()
        updatePlayback()
    }

    /**
     * initData sets the RecyclerView layout manager before initViews loads frames and attaches the
     * adapter. bindListeners runs while mediaPlayer is still null, so its player calls do nothing
     * on first setup; onFramesLoaded sets those listeners itself.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (clearData) {
            setupKeyHandling(view)
            initData()
            bindListeners()
            initViews()
            view.isClickable = true
            clearData = false
        }
        // Runs on every view creation, including when the kept view is reused.
        setupKeyHandling(view)
    }

    /**
     * A single instance, so removeCallbacks can cancel whatever step is pending; each run hands
     * off to a new EffectsPlaybackTask.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            EffectsPlaybackTask(this@EffectVideoFragment).run()
        }
    }

    /**
     * Only the audio rewinds to 0 and pauses; currentPosition and the playing flag stay unchanged.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        Logger.INSTANCE.log("onCompletion")
        mp?.pause()
        mp?.seekTo(0)
    }

    /**
     * Linear scan that returns the first type whose iconRes equals id, or null.
     */
    fun findEffectType(id: Int): EffectAdapter.EffectType? {
        for (type in EffectAdapter.EffectType.values()) {
            if (type.iconRes == id) {
                return type
            }
        }
        return null
    }

    /**
     * The preview image and the play icon both toggle playback the same way.
     */
    override fun bindListeners() {
        (findCachedView(R.id.seekbar) as SeekBar).setOnSeekBarChangeListener(ProgressSeekListener(this))

        (findCachedView(R.id.ivVideoPreview) as ImageView).setOnClickListener {
            playing = !playing
            updatePlayButton()
            updatePlayback()
        }

        (findCachedView(R.id.ivPlay) as ImageView).setOnClickListener {
            playing = !playing
            updatePlayButton()
            updatePlayback()
        }

        mediaPlayer?.setOnCompletionListener(this)
        mediaPlayer?.setOnPreparedListener(this)
    }

    /**
     * Returns without loading if there is no presenter. Files are sorted by PhotoComparator into
     * frame order, and the result goes back through presenter.view, which is this fragment after
     * attachView.
     */
    override fun initViews() {
        val presenter = presenter as PhotoPresenter? ?: return
        val folder = FileUtils.getTempFolderPath() ?: ""
        presenter.photos.clear()
        for (file in File(folder).listFiles()) {
            presenter.photos.add(Photo(file.absolutePath))
        }
        presenter.photos.sortWith(PhotoComparator())
        (presenter.view as EffectVideoFragment?)?.onFramesLoaded(presenter.photos, presenter.folderPath)
    }

    override fun initData() {
        val rcvEffects = findCachedView(R.id.rcvEffects) as RecyclerView
        rcvEffects.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        header?.setRightAction { release() }
        header?.setLeftAction { alertDialog.show() }
    }

    /**
     * Precondition: bitmaps must be non-empty, because frameRate and updatePreviewImage both index
     * or divide by its size.
     */
    fun onFramesLoaded(bitmaps: MutableList<Photo>, folderPath: String) {
        this.bitmaps.clear()
        this.bitmaps.addAll(bitmaps)
        val seekBar = findCachedView(R.id.seekbar) as SeekBar
        // A max of size - 1 makes progress values 0 to size - 1 match indices in bitmaps.
        seekBar.max = bitmaps.size - 1
        // Step between sampled frames. With 150 frames it is 10, so thumbnails show frames 0, 10,
        // …, 130, and the last shows 149. With fewer than 15 frames the step is 0 and every
        // thumbnail but the last shows frame 0.
        val size = this.bitmaps.size / columns
        var seekBarHeight = 0
        for (i in 0 until columns) {
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            val index = if (i == columns - 1) this.bitmaps.size - 1 else i * size
            Glide.with(SlideShowApplication.getContext()).load(File(this.bitmaps[index].path).absolutePath)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .into(imageView)

            // A portrait 9:16 tile: a 1080 px wide screen gives 72 px wide and 128 px tall.
            val widthImg = resources.displayMetrics.widthPixels / columns
            val heightImg = widthImg * 16 / 9
            imageView.layoutParams =
                LinearLayout.LayoutParams(
                    widthImg,
                    heightImg
                )
            // All tiles share one height, so the first one sets the seekbar height.
            if (seekBarHeight == 0) seekBarHeight = heightImg

            (findCachedView(R.id.seekbar_preview_images) as LinearLayout).addView(imageView)
        }

        // Converts 14 dp to pixels.
        val dpToPx =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, resources.displayMetrics).toInt()
        val effectsViewLayoutParam =
            (findCachedView(R.id.effectsView) as EffectsView).layoutParams as RelativeLayout.LayoutParams

        // Uses the same formula as the thumbnails, so the effects strip lines up with them: 1080 /
        // 15 * 16 / 9 = 128.
        effectsViewLayoutParam.height = resources.displayMetrics.widthPixels / columns * 16 / 9
        (findCachedView(R.id.effectsView) as EffectsView).layoutParams = effectsViewLayoutParam
        (findCachedView(R.id.effectsView) as EffectsView).requestLayout()

        (findCachedView(R.id.seekbar) as SeekBar).layoutParams.height = seekBarHeight + dpToPx
        (findCachedView(R.id.seekbar) as SeekBar).visibility = View.VISIBLE
        updatePlayButton()
        updatePreviewImage()
        // If setDataSource throws, the error is logged and playback goes on silently; prepared
        // stays false, so start is never called.
        if (audioPath != null) {
            try {
                mediaPlayer = MediaPlayer()
                prepared = false
                mediaPlayer?.setOnCompletionListener(this)
                mediaPlayer?.setOnPreparedListener(this)
                mediaPlayer?.setDataSource(audioPath)
                // Prepared asynchronously; play tapped before that starts it in onPrepared.
                mediaPlayer?.prepareAsync()
            } catch (e: IOException) {
                Logger.INSTANCE.log(e.message.toString())
            }
        }
        // The adapter is attached only once frames exist.
        val rcvEffects = findCachedView(R.id.rcvEffects) as RecyclerView
        rcvEffects.isNestedScrollingEnabled = false
        rcvEffects.adapter = effectAdapter
    }

    /**
     * In videoMode the selected effect draws the frame, and nothing loads if no item is selected.
     * Otherwise Glide loads the frame's url when it has one, else its file path. Both caches are
     * skipped, so every frame is read fresh.
     */
    private fun updatePreviewImage() {
        if (videoMode) {
            (findCachedView(R.id.ivVideoPreview) as ImageView).apply {
                selectedItem?.effect?.loadImage(this, bitmaps[currentPosition], currentPosition)
            }
        } else if (bitmaps[currentPosition].url != null) {
            val imageView = findCachedView(R.id.ivVideoPreview) as ImageView
            Glide.with(SlideShowApplication.getContext()).load(bitmaps[currentPosition].url)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .into(imageView)
        } else {
            val imageView = findCachedView(R.id.ivVideoPreview) as ImageView
            Glide.with(SlideShowApplication.getContext()).load(bitmaps[currentPosition].path)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .into(imageView)
        }
        (findCachedView(R.id.seekbar) as SeekBar).progress = currentPosition
    }

    /**
     * In videoMode any Timer is cancelled so that only the Handler steps frames, and one step is
     * posted frameRate ms ahead. Pausing seeks the audio to the frame's time: frame 75 of 151 at
     * 6000 ms gives 75 / 150 * 6000 = 3000 ms.
     */
    private fun updatePlayback() {
        if (videoMode) {
            timer?.cancel(); timer = null
            if (playing) {
                if (prepared && mediaPlayer?.isPlaying == false) {
                    mediaPlayer?.start()
                }
                if (handler === null) {
                    handler = Handler()
                }
                handler?.postDelayed(progressRunnable, frameRate)
            } else {
                mediaPlayer?.pause()
                mediaPlayer?.seekTo((currentPosition.toFloat() / (bitmaps.size - 1) * duration).toInt())
            }
        } else {
            if (playing) {
                if (prepared && mediaPlayer?.isPlaying == false) {
                    mediaPlayer?.start()
                }
                // Timer.schedule needs a positive period, so frameRate must be at least 1, meaning
                // duration must be no smaller than the frame count.
                timer = Timer()
                timer?.schedule(FragmentTimerTask(this), 0L, frameRate)
            } else {
                timer?.cancel(); timer = null
                updatePlayButton()
                mediaPlayer?.pause()
            }
        }
    }

    /**
     * The play icon is hidden while playing and shown when stopped.
     */
    private fun updatePlayButton() {
        (findCachedView(R.id.ivPlay) as ImageView).visibility =
            if (playing) View.GONE else View.VISIBLE
    }

    /**
     * Play may have been tapped before loading finished; this starts the audio late so it still
     * follows the frames.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        prepared = true
        // Play tapped while the audio was loading starts it now.
        if (playing) mp?.start()
    }

    override fun createPresenter(): BasePresenter {
        return PhotoPresenter()
    }

    /**
     * Memoizes findViewById per id; it is created on the first lookup.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache =
                HashMap<Int, View?>()
        }
        var view: View? = viewCache!![id]
        // An id that was not found is stored as null and searched again on the next call.
        if (view == null) {
            // Returns null without caching when no view exists yet.
            val searchView: View = getView() ?: return null
            view = searchView.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * updatePlayback runs while videoMode is still true, so leaving an effect takes the video
     * branch: the audio pauses and seeks to the current frame before videoMode is cleared.
     */
    override fun applyEffect(effectItem: VideoEffectItem?) {
        (findCachedView(R.id.effectsView) as EffectsView).updateRects(rectPaints)
        effectItem?.effect?.stop()
        rect = null
        playing = false
        updatePlayButton()
        updatePlayback()
        videoMode = false
    }

    /**
     * Stops frame stepping before releasing the player, deletes the extracted temp frames, and
     * reports RESULT_OK with an empty Intent and request code 8 to the target fragment. Only then
     * does it detach and navigate back.
     */
    private fun release() {
        timer?.cancel()
        timer = null
        handler?.removeCallbacks(progressRunnable)
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        FileUtils.deleteRecursive(File(FileUtils.getTempFolderPath()))
        targetFragment?.onActivityResult(8, Activity.RESULT_OK, Intent())
        (presenter as PhotoPresenter?)?.detachView()
        activity?.onBackPressed()
    }

    /**
     * Only empties the map; the next lookup searches the current view again.
     */
    override fun clearViewCache() {
        viewCache?.clear()
    }
}
