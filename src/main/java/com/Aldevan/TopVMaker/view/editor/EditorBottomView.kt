/*
 * Builds the editor's bottom panel: a row of six section icons above a set of section layouts, of
 * which only the chosen one is shown. The sections hold horizontal lists of transitions, picked
 * photos, frame backgrounds and sticker icons, most of them read from the app's assets. Every user
 * action in the panel is forwarded to the EditorView given to setCallBack, and the icon listeners
 * only report a Section; the visible layout changes only when showSection is called. The screen
 * calls addIconStatus, addText and addBrush to append timing rows, each keyed by a string that is
 * sent to setStickerTiming and must later be passed to the matching remove method. Child views are
 * found through findCachedViewById, which keeps one lookup per id for the life of this view.
 */
package com.Aldevan.TopVMaker.view.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.Aldevan.TopVMaker.R
import com.Aldevan.TopVMaker.SlideShowApplication
import com.Aldevan.TopVMaker.common.GTextView
import com.Aldevan.TopVMaker.common.SeekBarRangedView
import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView

import unnamed.BackgroundAdapter
import unnamed.BackgroundItem
import unnamed.EditorBottomCallback
import unnamed.EditorView
import unnamed.EffectsAdapter
import unnamed.EffectItem
import unnamed.IconStatusAdapter
import unnamed.ImagesAdapter

/**
 * A ConstraintLayout, so it can be placed in XML; all three constructors end in the three-argument
 * super call, and the property initializers and init block run after it.
 */
class EditorBottomView : ConstraintLayout {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Null until setCallBack is called; every listener and every setStickerTiming call goes
     * through a safe call, so actions taken before that are dropped.
     */
    private var callBack: EditorView? = null
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Returns the view for id from the map and calls findViewById only on a miss. A null result is
     * stored too but still counts as a miss, so an id that is not found is searched for again on
     * each call.
     */
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }

        var v = viewCache!![id]
        if (v == null) {
            v = findViewById(id)
            viewCache!![id] = v
        }

        return v
    }

    /**
     * Position i in this list is child i of linear_topview and matches Section.index i, so
     * reordering it needs the same change in Section.
     */
    val topbarIcons = arrayListOf(
        R.drawable.iconslide, R.drawable.iconmusic, R.drawable.iconboder,
        R.drawable.iconstatus, R.drawable.icontext, R.drawable.fragment_editor_icon_brush
    )
    /**
     * Reverse of Section.index: 0 gives ANIM and 5 gives TIME, and any other value gives null,
     * which showSection treats as showing only the top bar.
     */
    fun getSection(index: Int): Section? {
        when (index) {
            Section.ANIM.index -> return Section.ANIM
            Section.MUSIC.index -> return Section.MUSIC
            Section.BACKGROUND.index -> return Section.BACKGROUND
            Section.STATUS.index -> return Section.STATUS
            Section.TEXT.index -> return Section.TEXT
            Section.TIME.index -> return Section.TIME
        }
        return null
    }
    /**
     * Tints the icon at index pink with SRC_ATOP, which recolours the drawn pixels and keeps their
     * alpha, and removes the tint from the others. Every child of linear_topview is cast to
     * ImageView, and an index outside the row leaves all icons untinted.
     */
    fun selectTopIcon(index: Int) {
        for (index2 in 0 until (findCachedViewById(R.id.linear_topview) as LinearLayout).childCount) {
            val imageView = (findCachedViewById(R.id.linear_topview) as LinearLayout).getChildAt(index2) as ImageView
            if (index2 == index) {
                imageView.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(this.context, R.color.background_pink),
                    PorterDuff.Mode.SRC_ATOP
                )
            } else {
                imageView.colorFilter = null
            }
        }
    }
    /**
     * Pairs of an asset URI and a folder name such as "s1", filled once by showStatusIcons; the
     * folder name goes to getImagesFromAsset when that icon is tapped.
     */
    val statusIcons = ArrayList<Pair<String, String>>()
    /**
     * Replaces whatever is in the status strip with the bottom_bar layout on white. While that bar
     * is present the strip has children, so showStatusIcons returns early and does not rebuild the
     * status icons.
     */
    fun showAddIconBar() {
        (findCachedViewById(R.id.linear_status_view) as LinearLayout).removeAllViews()
        (findCachedViewById(R.id.linear_status_view) as LinearLayout).setBackgroundColor(Color.WHITE)
        val view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_bar, null)
        (findCachedViewById(R.id.linear_status_view) as LinearLayout).addView(view)
        view.findViewById<ImageView>(R.id.img_AddIcon).setOnClickListener { callBack?.onAddIcon() }
    }
    /**
     * Read from assets on first access, which happens when init hands it to BackgroundAdapter;
     * later reads reuse the same list.
     */
    private val mListBackground by lazy { getBackgroundFromAsset() }
    /**
     * Builds one item per file in assets/frames, in the order the asset manager lists them, and
     * names file i with entry i of bottom_background_name. The name array needs at least as many
     * entries as there are files, or the lookup throws. Only the first item gets true as its third
     * argument, and a null listing gives an empty list.
     */
    private fun getBackgroundFromAsset(): ArrayList<BackgroundItem> {
        val listRet = ArrayList<BackgroundItem>()
        val files = context.resources.assets.list("frames") ?: emptyArray()
        var statusText = context.resources.getStringArray(R.array.bottom_background_name)

        files.forEachIndexed { index, s ->
            listRet.add(BackgroundItem(statusText[index], "file:///android_asset/frames/$s", index == 0))
        }
        return listRet
    }
    fun setSongName(songName: String)
    {
        var nameSong=findCachedViewById(R.id.tv_nameSong) as GTextView
        nameSong.text=songName
    }
    /**
     * Transition entries built once in init; positions reported by the effects adapter index into
     * this list.
     */
    val effectItems = ArrayList<EffectItem>()
    /**
     * Removes the first row in linear_addText whose tag, turned into a string, equals tag; a row
     * with a null tag compares as "null". The range is fixed before the loop starts, so the break
     * after a removal keeps the loop from reading past the end of the now shorter list.
     */
    fun removeText(tag: String) {
        for (index2 in 0 until (findCachedViewById(R.id.linear_addText) as LinearLayout).childCount) {
            val textView = (findCachedViewById(R.id.linear_addText) as LinearLayout).getChildAt(index2)
            if (tag == textView.tag.toString()) {
                (findCachedViewById(R.id.linear_addText) as LinearLayout).removeView(textView)
                break
            }
        }
    }

    /**
     * Marks the status icon at i white and every other one gray, so unlike selectTopIcon no icon
     * is left untinted. Each child of linear_status_view is cast to ImageView.
     */
    fun selectStatusIcon(i: Int) {
        for (index2 in 0 until (findCachedViewById(R.id.linear_status_view) as LinearLayout).childCount) {
            if (index2 == i) {
                val imageView = (findCachedViewById(R.id.linear_status_view) as LinearLayout).getChildAt(index2) as ImageView
                imageView.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(this.context, R.color.white_color),
                    PorterDuff.Mode.SRC_ATOP
                )
            } else {
                val imageView = (findCachedViewById(R.id.linear_status_view) as LinearLayout).getChildAt(index2) as ImageView
                imageView.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(this.context, R.color.gray_color),
                    PorterDuff.Mode.SRC_ATOP
                )
            }

        }
    }
    /**
     * Kinds of slide transition carried by each EffectItem and passed on through onEffectSelected.
     */
    enum class TransitionMode { FADE, CIRCLE, RECT, CHECKERBOARD, PUSH, DYNAMIC, FENCE, SLIDE, SHUFFLE, DEFAULT }

    /**
     * Shows the picked photos; a tap passes that photo's path to onImageSelected, and setImages
     * replaces the contents.
     */
    val imagesAdapter: ImagesAdapter = ImagesAdapter { path -> callBack?.onImageSelected(path) }

    /**
     * Produced lazily from EditorBottomCallback(this) on first access, which is in init when it
     * becomes the grid's adapter. Tapping a status icon swaps its items for that icon's folder of
     * images.
     */
    private val mIconAdapter by lazy(EditorBottomCallback(this))

    /**
     * Runs after the property initializers above it, so topbarIcons, effectItems, imagesAdapter
     * and mIconAdapter already exist here. Any property this block uses must stay declared above
     * it.
     */
    init {
        // Inflates the layout with this view as parent, so every id looked up below is one of its
        // descendants.
        View.inflate(context, R.layout.edittor_bottom_view, this)

        // Makes one icon per entry, and each icon takes weight 1 so that all of them share
        // linear_topview's width equally.
        topbarIcons.forEachIndexed { iconIndex, _ ->
            val imageView = ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    gravity = Gravity.CENTER
                    weight = 1f
                }
                // ripple feedback from the theme's selectableItemBackground
                val resourceId = context.obtainStyledAttributes(intArrayOf(R.attr.selectableItemBackground))
                    .run { getResourceId(0, 0).also { recycle() } }
                isClickable = true
                isFocusable = true
                setBackgroundResource(resourceId)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setPadding(
                    0, context.resources.getDimensionPixelSize(R.dimen.icon_slide_padding), 0,
                    context.resources.getDimensionPixelSize(R.dimen.icon_slide_padding)
                )
                setImageResource(topbarIcons[iconIndex])
                // Only reports the Section; the panel switches sections and highlights an icon
                // when showSection and selectTopIcon are called.
                setOnClickListener { callBack?.onSectionSelected(getSection(iconIndex)) }
            }
            (findCachedViewById(R.id.linear_topview) as LinearLayout).addView(imageView)
        }
        // Starts on the transition list with its icon highlighted.
        showSection(Section.ANIM)
        selectTopIcon(0)

        val animationName = context.resources.getStringArray(R.array.bottom_effect_name)
        // Entries with the same index across names, icons and codes form one effect; index 0 is
        // SHUFFLE with icon_shuffle and the first name.
        val animationCode = arrayListOf(
            TransitionMode.SHUFFLE, TransitionMode.PUSH, TransitionMode.SLIDE,
            TransitionMode.FADE, TransitionMode.DEFAULT, TransitionMode.FENCE, TransitionMode.DYNAMIC,
            TransitionMode.CHECKERBOARD, TransitionMode.RECT, TransitionMode.CIRCLE
        )
        val animationIcon = arrayListOf(
            R.drawable.icon_shuffle, R.drawable.icon_push,
            R.drawable.icon_slide, R.drawable.icon_fade, R.drawable.icon_rect,
            R.drawable.icon_fence, R.drawable.icon_dynamic, R.drawable.icon_checker,
            R.drawable.icon_rect, R.drawable.icon_rect_in
        )

        // The name array sets the count. animationIcon and animationCode hold 10 entries each, so
        // a longer name array throws. The list follows the order of animationCode, not the
        // declaration order of TransitionMode.
        animationName.forEachIndexed { index, name ->
            effectItems.add(
                EffectItem(
                    animationIcon[index], name,
                    animationCode[index]
                )
            )
        }

        (findCachedViewById(R.id.rcvEffects) as RecyclerView).run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // A tap scrolls the list so the chosen item comes into view, then reports that item.
            adapter = EffectsAdapter(effectItems) { position ->
                smoothScrollToPosition(position)
                this@EditorBottomView.callBack?.onEffectSelected(effectItems[position])
            }
        }
        (findCachedViewById(R.id.rcvImages) as RecyclerView).run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = imagesAdapter
        }

        (findCachedViewById(R.id.recyclerview_background) as RecyclerView).run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Reading mListBackground here is what loads the frames from assets.
            adapter = BackgroundAdapter(mListBackground) { background ->
                this@EditorBottomView.callBack?.onBackgroundSelected(background)
            }
        }

        (findCachedViewById(R.id.recyclerview_icon_status) as RecyclerView).run {
            // The sticker grid shows five icons per row.
            layoutManager = GridLayoutManager(context, 5)
            adapter = mIconAdapter
        }
        (findCachedViewById(R.id.img_add_text) as ImageView).setOnClickListener {
            callBack?.onSectionSelected(Section.TEXT)
        }
        (findCachedViewById(R.id.linear_music) as LinearLayout).setOnClickListener {
            callBack?.onSectionSelected(Section.MUSIC)
        }
        (findCachedViewById(R.id.imgAddImage) as CircleImageView).setOnClickListener{callBack?.onSectionSelected(Section.BACKGROUND)}

        (findCachedViewById(R.id.img_brushView) as AppCompatImageView).setOnClickListener {
            callBack?.onSectionSelected(EditorBottomView.Section.TIME)
        }
    }

    /**
     * Listeners read the field at click time, so calling this again replaces the receiver for all
     * later events.
     */
    fun setCallBack(callBack: EditorView) {
        this.callBack = callBack
    }

    /**
     * viewId is the child of root_view shown for the section, and index is its position in
     * topbarIcons. ANIM and MUSIC share layout_animation and are told apart in showSection by
     * which of rcvEffects and linear_music is visible.
     */
    enum class Section(val viewId: Int, val index: Int) {
        ANIM(R.id.layout_animation, 0),
        MUSIC(R.id.layout_animation, 1),
        BACKGROUND(R.id.layout_background, 2),
        STATUS(R.id.layout_status, 3),
        TEXT(R.id.layout_add_text, 4),
        TIME(R.id.layout_brush_view, 5),
    }

    /**
     * Shows the chosen section's layout and linear_topview and hides every other child of
     * root_view with GONE, so the hidden layouts take no space. A null section leaves only the top
     * bar. For example, MUSIC shows layout_animation, then hides rcvEffects and shows linear_music
     * inside it.
     */
    fun showSection(section: Section?) {
        for (index2 in 0 until (findCachedViewById(R.id.root_view) as ConstraintLayout).childCount) {
            val view = (findCachedViewById(R.id.root_view) as ConstraintLayout).getChildAt(index2)
            view.visibility = if ((section != null && view.id == section.viewId) || view.id == R.id.linear_topview) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        when (section) {
            // Inside layout_animation, the transition list takes the place of the music row.
            Section.ANIM -> {
                (findCachedViewById(R.id.linear_music) as LinearLayout).visibility=View.GONE
                (findCachedViewById(R.id.rcvEffects) as RecyclerView).visibility=View.VISIBLE
            }
            Section.MUSIC -> {
                (findCachedViewById(R.id.linear_music) as LinearLayout).visibility=View.VISIBLE
                (findCachedViewById(R.id.rcvEffects) as RecyclerView).visibility=View.GONE

            }
            // Builds the status icons on the first visit; on later visits showStatusIcons returns
            // early.
            Section.STATUS -> {
                showStatusIcons()

            }
            else -> {
            }
        }
    }

    /**
     * Replaces the adapter's paths in place and redraws every row; an empty list clears it.
     */
    fun setImages(listPath: List<String>) {
        imagesAdapter.apply {
            paths.clear()
            paths.addAll(listPath)
            notifyDataSetChanged()
        }
    }

    fun getImagesFromAsset(folder: String): ArrayList<String> {
        val list = ArrayList<String>()
        val files = context.resources.assets.list("images/$folder") ?: emptyArray()
        for (file in files) {
            list.add("file:///android_asset/images/$folder/$file")
        }
        return list
    }

    /**
     * Fills statusIcons from assets/icon_res only while the list is empty, then builds one
     * tappable icon per entry in the status strip.
     */
    fun showStatusIcons() {
        if (statusIcons.isEmpty()) {
            // Folder names are 1-based, so the third file is paired with "s3".
            context.resources.assets.list("icon_res")?.forEachIndexed { index, s ->
                statusIcons.add(
                    Pair(
                        "file:///android_asset/icon_res/$s", "s${index + 1}"
                    )
                )
            }
        }
        // The strip is built only when it is empty; if it already holds the icons, or the bar from
        // showAddIconBar, nothing is rebuilt.
        if ((findCachedViewById(R.id.linear_status_view) as LinearLayout).childCount > 0) {
            return
        }
        (findCachedViewById(R.id.linear_status_view) as LinearLayout).removeAllViews()
        (findCachedViewById(R.id.linear_status_view) as LinearLayout).setBackgroundColor(
            ContextCompat.getColor(
                this.context,
                R.color.background_pink
            )
        )
        // The icons share the strip's width equally, as in the top bar.
        statusIcons.forEachIndexed { index, icon ->
            val imageView = ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    gravity = Gravity.CENTER
                    weight = 1f
                }
                // ripple feedback from the theme's selectableItemBackground
                val resourceId = context.obtainStyledAttributes(intArrayOf(R.attr.selectableItemBackground))
                    .run { getResourceId(0, 0).also { recycle() } }
                isClickable = true
                isFocusable = true
                setBackgroundResource(resourceId)
                setPadding(
                    0, context.resources.getDimensionPixelSize(R.dimen.icon_slide_padding), 0,
                    context.resources.getDimensionPixelSize(R.dimen.icon_slide_padding)
                )
                Glide.with(SlideShowApplication.getInstance())
                    .load(Uri.parse(icon.first))
                    .into(this)
                setOnClickListener {
                    // Wrapped in callBack?.run, so this step is skipped while no callback is set.
                    callBack?.run { selectStatusIcon(index) }
                    // Replaces the grid's items with the images of this icon's folder, for example
                    // images/s1 for the first icon.
                    mIconAdapter.items.clear()
                    mIconAdapter.items.addAll(getImagesFromAsset(icon.second))
                    mIconAdapter.notifyDataSetChanged()
                    // Shows the grid in place of scr_icon.
                    findCachedViewById(R.id.recyclerview_icon_status)?.visibility = View.VISIBLE
                    findCachedViewById(R.id.scr_icon)?.visibility = View.GONE
                }
            }
            (findCachedViewById(R.id.linear_status_view) as LinearLayout).addView(imageView)
        }
        // Highlights the first icon, but the grid keeps its items until an icon is tapped.
        selectStatusIcon(0)
    }

    /**
     * Adds a timing row for a sticker to linear_icon, keyed by uri followed by index; a uri ending
     * in a.png with index 2 gives a key ending in a.png2. The key becomes the row's tag and is
     * sent to setStickerTiming, and removeIconStatus needs the same key to remove the row.
     */
    fun addIconStatus(uri: String, index: Int) {
        val view = LayoutInflater.from(this.context).inflate(R.layout.item_status_icon, null)
        val imageView = view.findViewById<ImageView>(R.id.img_icon)
        Glide.with(SlideShowApplication.getInstance()).load(Uri.parse(uri)).into(imageView)
        view.tag = uri + index
        view.findViewById<SeekBarRangedView>(R.id.ranger_bar_time).setSelectedMinValue(0f, false)
        // The row starts at 0 to 100 and the callback is given the same span at once, so a new
        // sticker has a timing before the bar is moved.
        view.findViewById<SeekBarRangedView>(R.id.ranger_bar_time).setSelectedMaxValue(100f, false)
        callBack?.setStickerTiming(0, 100, uri + index)
        // Each change sends both values rounded to whole numbers, so 12.6 becomes 13, in the order
        // the listener supplies them.
        view.findViewById<SeekBarRangedView>(R.id.ranger_bar_time).setOnSeekBarRangedChangeListener { maxValue, minValue ->
            callBack?.setStickerTiming(
                Math.round(maxValue).toLong(),
                Math.round(minValue).toLong(), uri + index
            )
        }
        // The top and bottom margins both use item_range_margin_top.
        val layoutParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, context.resources.getDimensionPixelOffset(R.dimen.item_range_margin_top), 0, context.resources.getDimensionPixelOffset(R.dimen.item_range_margin_top))
        }
        (findCachedViewById(R.id.linear_icon) as LinearLayout).addView(view, layoutParam)
    }

    /**
     * Adds a timing row for a text item to linear_addText and uses the TextView's tag as the key;
     * a null textView or tag makes the key the string "null". The row has no icon and is labelled
     * T plus one more than the number of rows already there, so with two rows present the new one
     * reads T3.
     */
    fun addText(textView: TextView?) {
        val view = LayoutInflater.from(this.context).inflate(R.layout.item_status_icon, null)
        view.findViewById<ImageView>(R.id.img_icon).visibility = View.GONE
        view.tag = textView?.tag
        view.findViewById<SeekBarRangedView>(R.id.ranger_bar_time).setSelectedMinValue(0f, false)
        view.findViewById<SeekBarRangedView>(R.id.ranger_bar_time).setSelectedMaxValue(100f, false)
        view.findViewById<TextView>(R.id.tv_text).text =
            "T${(findCachedViewById(R.id.linear_addText) as LinearLayout).childCount + 1}"
        callBack?.setStickerTiming(0, 100, textView?.tag.toString())
        view.findViewById<SeekBarRangedView>(R.id.ranger_bar_time).setOnSeekBarRangedChangeListener { maxValue, minValue ->
            callBack?.setStickerTiming(
                Math.round(maxValue).toLong(),
                Math.round(minValue).toLong(), textView?.tag.toString()
            )
        }
        val layoutParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, context.resources.getDimensionPixelOffset(R.dimen.item_range_margin_top), 0, context.resources.getDimensionPixelOffset(R.dimen.item_range_margin_top))
        }
        (findCachedViewById(R.id.linear_addText) as LinearLayout).addView(view, layoutParam)
    }

    /**
     * Adds a timing row showing the brush bitmap to linear_addBrush; a null bitmap adds nothing.
     * The key is tag followed by id, so "brush" and 3 give "brush3", and removeBrush needs that
     * same key.
     */
    fun addBrush(bitmap: Bitmap?, id: Int,tag:String) {
        if (bitmap == null) return
        val view = LayoutInflater.from(this.context).inflate(R.layout.item_status_icon, null)
        view.findViewById<ImageView>(R.id.img_icon).setImageBitmap(bitmap)
        view.tag=tag+id
        view.findViewById<SeekBarRangedView>(R.id.ranger_bar_time).apply {
            setSelectedMinValue(0f, false)
            setSelectedMaxValue(100f, false)
            this@EditorBottomView.callBack?.setStickerTiming(0, 100, tag+id)
            setOnSeekBarRangedChangeListener { maxValue, minValue ->
                this@EditorBottomView.callBack?.setStickerTiming(
                    Math.round(maxValue).toLong(),
                    Math.round(minValue).toLong(), tag+id
                )
            }
        }
        val layoutParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, context.resources.getDimensionPixelOffset(R.dimen.item_range_margin_top), 0, context.resources.getDimensionPixelOffset(R.dimen.item_range_margin_top))
        }
        (findCachedViewById(R.id.linear_addBrush) as LinearLayout).addView(view, layoutParam)
    }
    /**
     * Removes the first row in linear_addBrush whose tag equals uri and returns at once, because
     * the loop's range was fixed before the removal.
     */
    fun removeBrush(uri: String)
    {
        for (index2 in 0 until (findCachedViewById(R.id.linear_addBrush) as LinearLayout).childCount) {
            val imageView = (findCachedViewById(R.id.linear_addBrush) as LinearLayout).getChildAt(index2)
            if (imageView.tag == uri) {
                (findCachedViewById(R.id.linear_addBrush) as LinearLayout).removeView(imageView)
                return
            }
        }
    }

    /**
     * Works like removeBrush, but for the sticker rows in linear_icon; uri must be the full key
     * built in addIconStatus, not the bare uri.
     */
    fun removeIconStatus(uri: String) {
        for (index2 in 0 until (findCachedViewById(R.id.linear_icon) as LinearLayout).childCount) {
                val imageView = (findCachedViewById(R.id.linear_icon) as LinearLayout).getChildAt(index2)
                if ( imageView.tag==uri) {
                    (findCachedViewById(R.id.linear_icon) as LinearLayout).removeView(imageView)
                    break
                }
        }
    }

    /**
     * Static entry points that let Java code reach this view's private members.
     */
    companion object {
        /** The screen set with setCallBack, for the Java helpers. */
        @JvmStatic
        fun getCallBack(view: EditorBottomView): EditorView? = view.callBack

        /**
         * Calls getBackgroundFromAsset directly, so each call reads assets/frames again and
         * returns a new list rather than the one held by mListBackground.
         */
        @JvmStatic
        fun loadBackgroundFromAssetOf(view: EditorBottomView): ArrayList<BackgroundItem> = view.getBackgroundFromAsset()
    }
}
