/*
 * Acts as the completion callback for each segment render. Once every segment in the presenter's
 * queue has succeeded, it builds and starts a final FFmpeg command that joins the segment files. A
 * failure cancels the presenter's tasks and shows the message in the fragment. The final command
 * trims and concatenates the work-folder files in NameComparator order and adds looping background
 * audio and any border images. It is added to pendingTasks so cancelTasks can stop it, and
 * ConcatCallback handles its result.
 */
package unnamed

import com.Aldevan.TopVMaker.view.editor.EditorBottomView
import java.io.File

class VideoConcatAction(val presenter: ExportPresenter, tr: EditorBottomView.TransitionMode, private val segmentCount:Int, private val borders:ArrayList<ClipInfo>, private val audioPath:String, private val outputPath:String, private val clipsPerSegment:Int, private val videoClipsDuration: Long) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<Boolean, String?, Unit> {
    override fun invoke(success: Boolean, message: String?) {
        if (!success) {
            presenter.cancelTasks()
            // A null message is shown as the text "null".
            val fragment = presenter.view as VideoSlideshowFragment?
            if (fragment != null) fragment.showToast(message.toString());
        } else {
            presenter.finishedCount++
            if (presenter.finishedCount==presenter.segmentQueue.size) {
                val path =
                    File(FileUtils.getWorkFolderPath())
                val directory = path.listFiles()
                val list = directory.map { it.absolutePath }.toMutableList()
                var files = list.toTypedArray()
                // The sort fixes the input order, and with it the concat order and which files get
                // the first and last trims.
                if (files.size > 1) files.sortWith(NameComparator())
                val firstEnd = (clipsPerSegment*2+0.2).toString()
                val middleEnd = (clipsPerSegment*2+0.2).toString()
                var lastEnd = (clipsPerSegment*4).toString()
                val cmd: MutableList<String> = mutableListOf()
                // Raises both probe limits to the largest 32-bit value.
                cmd.addAll(listOf("-analyzeduration", "2147483647", "-probesize", "2147483647"))
                for (a in files.indices) {
                    cmd.addAll(listOf("-i", files[a]))
                }
                // Inputs are numbered in the order they are added. With 3 files the audio is input
                // 3 and the borders are 4, 5 and so on. The -stream_loop -1 option repeats the
                // audio, and -shortest stops the output at the end of the video.
                cmd.addAll(listOf("-stream_loop", "-1", "-i", audioPath))
                if (borders.isNotEmpty()) {
                    for (a in borders) {
                        cmd.addAll(
                            listOf("-loop", "1", "-t", "1", "-i", a.path)
                        )
                    }
                }
                cmd.add("-filter_complex")
                var videoTrimm = ""
                var videoFadeTrimm = ""
                for (a in files.indices) {
                   // E.g. clipsPerSegment 3: first clip 0–6.2 s, middle clips 1–6.2 s, last clip 1–12 s.
                   // With two files there is no middle clip.
                   videoTrimm += when(a) {
                        0 -> {
                            videoFadeTrimm+="[v"+a+"]"
                            "["+a+"]trim=0:"+firstEnd+"[v"+a+"];"
                        }
                        in 1..(files.size-2) -> {
                            videoFadeTrimm+="[v"+a+"]"
                            "["+a+"]trim=1:"+middleEnd+"[v"+a+"];"
                        }
                        else -> {
                            videoFadeTrimm+="[v"+a+"]"
                            "["+a+"]trim=1:"+lastEnd+"[v"+a+"];"
                        }
                    }
                }
                // With 3 files, clipsPerSegment 3 and no borders, the graph is
                // [0]trim=0:6.2[v0];[1]trim=1:6.2[v1];[2]trim=1:12[v2];[v0][v1][v2]concat=n=3:v=1:a=0[video].
                var filter = StringBuilder(videoTrimm)
                    .append(videoFadeTrimm)
                    .append("concat=n=").append(files.size).append(":v=1:a=0[video]")
                    .append(if (borders.isNotEmpty()) ";" else "").run {
                        if(borders.isNotEmpty()){
                            // files.size+1 is the input index of the first border image.
                            append(FilterCommandBuilder.buildLogoOverlayFilter(files.size+1, borders))
                        }else this
                    }
                cmd.add(filter.toString())

                // Input files.size is the looped audio, so it supplies the audio track.
                cmd.addAll(listOf("-map", "[video]", "-map", "${files.size}:a", "-c:v", "libx264", "-preset", "ultrafast", "-c:a", "aac", "-shortest", outputPath))
                for (s0 in cmd) {
                    Logger.INSTANCE.log(s0)
                }
                // Passing isFirst false leaves the loading state and progress from the segment
                // runs in place. Passing segmentCount sets the progress scale to
                // 4/(5*segmentCount).
                val commandTask = CommandRunner(
                    presenter.view, cmd.toTypedArray(),
                    videoClipsDuration,
                    false,
                    true,
                    true,
                    segmentCount,
                    ConcatCallback(this)
                )
                presenter.pendingTasks.add(commandTask)
                commandTask.start()

            } else return
        }
    }
}
