/*
 * Starts a video export when invoked as a function. It pauses playback, picks a timestamped output
 * file, clears the temp folder and turns every sticker in rlMain, plus the blurred background,
 * into ClipInfo overlay layers with saved images. An ExportPresenter then runs either one FFmpeg
 * pass or, for more than ten clips with a non-default transition, several segment runs whose
 * results VideoConcatAction joins. The presenter's queues and counters are reset first, so each
 * export starts clean.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.RelativeLayout
import com.Aldevan.TopVMaker.common.BaseHeaderView
import com.Aldevan.TopVMaker.view.editor.EditorBottomView
import com.Aldevan.TopVMaker.view.editor.StickerViewEdit
import java.io.File
import java.util.ArrayList

class VideoExportTask(private val headerView: BaseHeaderView, private val owner: VideoSlideshowFragment): () -> Unit {
    override fun invoke() {
        owner.pausePlayback()
        // The timestamp makes each export's file name new; owner.message is read back below as
        // outputPath.
        owner.message = (FileUtils.getVideosSubFolder() + "/slide_video_" + System.currentTimeMillis() + ".mp4")

        // clear caches
        FileUtils.deleteFolderContents(File(FileUtils.getTempFolderPath()), owner.activity)

        val clipInfos = ArrayList<ClipInfo>()
        // Every child of rlMain is cast to StickerViewEdit, so any other child type throws here.
        val childLen = owner.requireView().findViewById<RelativeLayout>(ViewIdResources.rlMain).childCount
        (0 until childLen).forEach { index ->
            val editSticker = (owner.requireView().findViewById<RelativeLayout>(ViewIdResources.rlMain).getChildAt(index)) as StickerViewEdit
            val bit = editSticker.getBitmap()
            // A sticker with no bitmap gets size 0 and a null scaledBitmap, yet still adds a
            // ClipInfo.
            val w = owner.scaledWidth(bit?.width ?: 0)
            val h = owner.scaledHeight(bit?.height ?: 0)
            val scaledBitmap = bit?.let { bm -> Bitmap.createScaledBitmap(bm, w, h, false) }
            val name = "icon_$index.jpg"
            val iconPath = FileUtils.saveBitmap(scaledBitmap, name, FileUtils.getMainDirectory())
            FileUtils.saveBitmapAsPng(scaledBitmap, iconPath)
            // Position is scaled from the sticker's on-screen location, size from the scaled
            // bitmap, and the sticker's start and end times bound when it shows.
            clipInfos.add(
                ClipInfo(
                    owner.scaledWidth(editSticker.getXLocation()),
                    owner.scaledHeight(editSticker.getYLocation()),
                    iconPath,
                    scaledBitmap?.width ?: 0,
                    scaledBitmap?.height ?: 0,
                    true,
                    editSticker.getStartTime(),
                    editSticker.getEndTime()
                )
            )
        }



        // 背景图作为静态图层，覆盖整个时长
        val ivBg = owner.requireView().findViewById<ImageView>(ViewIdResources.ivBackgroundBlur)
        // A drawable that is not a BitmapDrawable gives null, and no background layer is added.
        val bgBt = (ivBg.drawable as? BitmapDrawable)?.let(BitmapDrawable::getBitmap)
        if(bgBt != null) {
            val bgPath = FileUtils.saveBitmap(bgBt, "background.jpg", FileUtils.getMainDirectory())
            FileUtils.saveBitmapAsPng(bgBt, bgPath)
            clipInfos.add(
                ClipInfo(
                    0,
                    0,
                    bgPath,
                    // The frame is stretched over the whole picture, as the editor shows it.
                    owner.scaledWidth(ivBg.width),
                    owner.scaledHeight(ivBg.height),
                    false,
                    0,
                    owner.totalDuration
                )
            )
        }

        // Defaults to the custom video path and is replaced by the song's path when a song with a
        // path is set.
        var audioPath = FileUtils.getCustomVideoPath(headerView.context)
        // Without an ExportPresenter, nothing is encoded.
        (owner.presenter as ExportPresenter?)?.let { presenter ->
            val paths = owner.videoPaths
            val transitions = owner.transitionTypes
            owner.song
                ?.path
                ?.let {
                    audioPath = it
                }

            val mode = owner.transitionMode
            val duration = owner.totalDuration
            val outputPath = owner.message
            // Queues and counters from an earlier export are reset before new segments are queued.
            presenter.pendingTasks.clear()
            presenter.segmentQueue.clear()
            presenter.segmentStart = 0
            presenter.finishedCount = 0


            //执行前，先删除工作目录的所有视频
            FileUtils.deleteFolderContents(File(FileUtils.getWorkFolderPath()), owner.activity)

            // More than 10 clips with a non-default transition are split into paths.size / 10
            // segments of clipsPerSegment clips each. Neighbouring segments share one boundary clip. For
            // 25 clips: segment = 2, clipsPerSegment = 12, giving [0,13) and [12,25). transitions must
            // be at least as long as these sub-lists reach.
            if(paths.size > 10 && mode != EditorBottomView.TransitionMode.DEFAULT) {
                // 10个片段以上，平均分段
                val segment = paths.size / 10
                val clipsPerSegment = paths.size / segment

                (0 until segment).forEach { idx ->
                    if(idx == segment - 1) {
                        // 最后一段
                        presenter.segmentQueue.add(Triple(paths.subList(presenter.segmentStart, paths.size), transitions.subList(presenter.segmentStart, transitions.size), idx))
                    }else {
                        presenter.segmentQueue.add(Triple(paths.subList(presenter.segmentStart, presenter.segmentStart + clipsPerSegment + 1), transitions.subList(presenter.segmentStart, presenter.segmentStart + clipsPerSegment + 1), idx))
                        // Advancing by clipsPerSegment rather than clipsPerSegment + 1 makes the
                        // next segment start on the previous one's last clip.
                        presenter.segmentStart += clipsPerSegment
                    }
                }

                // realIndex counts segments, so every path of a segment is logged with the same
                // index.
                var realIndex = 0
                for (value in presenter.segmentQueue) {
                    value.first.forEach {
                        Logger.INSTANCE.log("index = $realIndex , path = $it ")
                    }
                    val videoSource = ArrayList(value.first)
                    val clipSource = ArrayList<ClipInfo>()
                    val transitionSource = ArrayList(value.second)
                    // Segments are built with no audio and no overlays, writing <idx>.mp4 in the
                    // work folder; clipInfos and audioPath go to VideoConcatAction instead.
                    val ffmpegArgs = presenter.buildFfmpegArgs(mode, videoSource, null, clipSource, transitionSource, FileUtils.getWorkFolderPath() + "/${value.third}.mp4")
                    // Expected duration is size × (bufferSizeMs − 1000) + (size − 1) × 1000; with
                    // 13 clips and a bufferSizeMs of 3000 that is 26,000 + 12,000 = 38,000 ms.
                    // isEnd is true for every segment after the first, not just the last.
                    val runner = CommandRunner(
                        processor = presenter.view,
                        commands = ffmpegArgs.toTypedArray(),
                        duration = value.first.let {
                            (it.size * (presenter.bufferSizeMs - 1000)).toLong() + ((it.size - 1) * 1000).toLong()
                        },
                        isFirst = 0 == value.third,
                        false,
                        isEnd = (value.third != 0),
                        maxConcurrent = segment,
                        callback = VideoConcatAction(presenter, mode, segment, clipInfos, audioPath, outputPath, clipsPerSegment, duration)
                    )
                    // Each runner is listed in pendingTasks before it starts.
                    presenter.pendingTasks.add(
                        runner
                    )
                    runner.start()
                    realIndex ++
                }

            }else {

                // The single pass gets every path, the audio and all overlay layers at once and
                // writes straight to outputPath.
                val ffmpegArgs = presenter.buildFfmpegArgs(mode, paths, audioPath, clipInfos, transitions, outputPath)

                val builder = FFmpegRunner.Builder(
                    presenter.view,
                    ffmpegArgs.toTypedArray(),
                    duration,
                    callBack = ExportCallback(presenter)
                )
                // The runner is kept in exportTask, so the presenter holds a reference to the
                // running export.
                presenter.exportTask = FFmpegRunner(builder)
                presenter.exportTask?.start()
            }
        }
    }
}
