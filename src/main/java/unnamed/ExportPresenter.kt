/*
 * Builds the FFmpeg argument list for exporting a slideshow, and cancels the FFmpeg work started
 * for an export. buildFfmpegArgs chooses a layout from the transition mode. One layout reads
 * numbered images as a timed sequence. The other gives each image its own looped input, joins
 * neighbours with transition filters and concatenates them. Both layouts can add looped music and
 * timed watermark overlays. cancelTasks cancels each pending runner, then the export runner, and
 * calls the global FFmpeg.cancel() at most once.
 */
package unnamed

import com.Aldevan.TopVMaker.view.editor.EditorBottomView
import com.arthenica.mobileffmpeg.FFmpeg

class ExportPresenter : EditorPresenter() {
    var segmentQueue: MutableList<Triple<List<String>, List<Int>, Int>> = ArrayList()
    var segmentStart = 0
    /**
     * Each runner here is cancelled in cancelTasks; if any reports running, FFmpeg is also stopped
     * globally.
     */
    var pendingTasks: MutableList<CommandRunner> = ArrayList()
    var exportTask: FFmpegRunner? = null
    val bufferSizeMs = 2000

    var finishedCount = 0

    override fun cancelTasks() {
        var isRunning = false
        pendingTasks.forEach {
            if (it.isRunning()) {
                isRunning = true
            }
            it.cancel()
        }
        // FFmpeg.cancel() is called at most once, whether one or several tasks reported running.
        if (isRunning) FFmpeg.cancel()
        else exportTask?.run {
            if (isRunning) FFmpeg.cancel()
        }
        exportTask?.cancel()
    }

    /**
     * DEFAULT reads numbered images from the image folder. Other transitions require non-null
     * paths and at least paths.size - 1 entries in transitions.
     */
    fun buildFfmpegArgs(editorTransition: EditorBottomView.TransitionMode, paths: ArrayList<String>?, music: String?, watermark: ArrayList<ClipInfo>, transitions: ArrayList<Int>, filePath: String): ArrayList<String> {
        // Arguments are appended in order, because FFmpeg applies each option to the -i input or
        // output file that follows it.
        val temp = ArrayList<String>()
        when (editorTransition) {
            EditorBottomView.TransitionMode.DEFAULT -> {
                // -framerate 1/2.0 shows each image for 2 seconds, and -start_number 0 makes the
                // %d pattern begin at 0.jpg, then 1.jpg and so on.
                temp.addAll(
                    arrayOf(
                        "-framerate",
                        "1/" + 2.0f,
                        "-start_number", "0",
                        "-i", FileUtils.getMainDirectory() + "/%d.jpg"))
                music?.let {
                    // -stream_loop -1 repeats the music endlessly; -shortest later ends the output
                    // when the image stream runs out.
                    temp.addAll(arrayOf("-stream_loop", "-1", "-i", it))
                }
                // Input 0 is the image sequence and input 1 the music if any, so watermark inputs
                // are numbered from 2, or from 1 without music.
                if (watermark.isNotEmpty()) {
                    watermark.forEach {
                        temp.addAll(arrayOf("-i", it.path))
                    }
                    temp.add("-filter_complex")
                    // The slides come at 1/2 fps; at 30 fps the overlays' ranges are judged on every frame.
                    var filter = "[0:v]fps=30[slides];"
                    watermark.indices.forEach {
                        // Each watermark is scaled to its ClipInfo size and labelled logoN; for
                        // example, two watermarks with music give [2:v]…[logo0] and [3:v]…[logo1].
                        filter += "[${it + if (music == null) 1 else 2}:v]scale=${watermark[it].width}:${watermark[it].height}[logo$it];"
                    }
                    // Times go from ms to seconds, e.g. 1500 becomes 1.5. Several watermarks chain
                    // [slides] through videowith0, videowith1 and so on, and the last one outputs
                    // [video].
                    if (watermark.size == 1) {
                        filter += "[slides][logo0]overlay=${watermark[0].x}:${watermark[0].y}:enable='between(t,${watermark[0].startTime / 1000f},${watermark[0].endTime / 1000f})',format=yuv420p[video]"
                    } else {
                        // With three watermarks the chain reads [slides][logo0]→[videowith0], then
                        // [videowith0][logo1]→[videowith1], then
                        // [videowith1][logo2]→format=yuv420p[video]; only the last link sets the
                        // pixel format.
                        watermark.indices.forEach {
                            filter += if (it != 0) {
                                if (it < watermark.size - 1) {
                                    "[videowith${it - 1}][logo$it]overlay=${watermark[it].x}:${watermark[it].y}:enable='between(t,${watermark[it].startTime / 1000f},${watermark[it].endTime / 1000f})'[videowith$it];"
                                } else {
                                    "[videowith${it - 1}][logo$it]overlay=${watermark[it].x}:${watermark[it].y}:enable='between(t,${watermark[it].startTime / 1000f},${watermark[it].endTime / 1000f})',format=yuv420p[video]"
                                }
                            } else {
                                "[slides][logo$it]overlay=${watermark[it].x}:${watermark[it].y}:enable='between(t,${watermark[it].startTime / 1000f},${watermark[it].endTime / 1000f})'[videowith$it];"
                            }
                        }
                    }
                    temp.add(filter)
                    // With -filter_complex the filtered [video] and the music audio are mapped
                    // explicitly; without watermarks no -map is given and FFmpeg chooses the
                    // streams itself.
                    temp.addAll(arrayOf("-map", "[video]"))
                    music?.let { temp.addAll(arrayOf("-map", "1:a")) }
                }
                temp.addAll(
                    arrayOf("-async", "1",
                        "-vsync", "1",
                        "-c:v", "mpeg4",
                        "-q:v", "3",
                        "-r", "30",
                        "-shortest",
                        filePath))
            }
            else -> {
                val mPaths = paths!!.toTypedArray()
                Logger.INSTANCE.log("size paths = " + mPaths.size)
                temp.add("-y")
                // Inputs: the images, then the music, then the watermark images
                val tempInput = ArrayList<String>()
                mPaths.indices.forEach {
                    // Each image is looped for one second, so input i is image i and the music, if
                    // present, sits at index mPaths.size.
                    tempInput.addAll(arrayOf("-loop", "1", "-t", "1", "-i", mPaths[it]))
                }
                music?.let {
                    tempInput.addAll(arrayOf("-stream_loop", "-1", "-i", it))
                }
                if (watermark.isNotEmpty()) {
                    watermark.forEach {
                        // Watermark inputs start at mPaths.size, plus one when there is music;
                        // this is the offset passed to buildLogoOverlayFilter.
                        tempInput.addAll(arrayOf("-loop", "1", "-t", "1", "-i", it.path))
                    }
                }
                temp.addAll(tempInput)
                temp.add("-filter_complex")
                var map = ""
                var filter = ""
                // A transition between each pair of images, then all images and transitions are concatenated
                (0 until mPaths.size - 1).forEach {
                    // Push and circle transitions use the builder's string with no input labels in
                    // front, while the others get [next:v][current:v] prepended; both end in the
                    // label b(i+1)v.
                    filter += if (transitions[it] == TransitionType.PUSH_BOTTOM_TO_TOP.value
                        || transitions[it] == TransitionType.PUSH_LEFT_TO_RIGHT.value
                        || transitions[it] == TransitionType.PUSH_RIGHT_TO_LEFT.value
                        || transitions[it] == TransitionType.PUSH_TOP_TO_BOTTOM.value
                        || transitions[it] == TransitionType.CIRCLE_IN.value) {
                        val transitionFilter = FilterCommandBuilder.getTransitionFilter(transitions[it], it, mPaths.size)
                        "$transitionFilter[b${it + 1}v];"
                    } else {
                        val transitionFilter = FilterCommandBuilder.getTransitionFilter(transitions[it], it, mPaths.size)
                        "[${it + 1}:v][$it:v]$transitionFilter[b${it + 1}v];"
                    }
                    // For three images the map becomes [0:v][b1v][1:v][b2v][2:v]: each image
                    // followed by its transition, with the last image added on the final pass.
                    map += "[$it:v][b${it + 1}v]"
                    if (it == mPaths.size - 2) map += "[${it + 1}:v]"
                }
                // The concat count is images plus transitions, 2n - 1; three images give n=5,
                // which matches the five labels in map.
                filter += "${map}concat=n=${(mPaths.size * 2) - 1}:v=1:a=0,format=yuv420p[video]"
                // The watermark overlay filter is joined to the graph with a semicolon only when
                // there are watermarks.
                if (watermark.isNotEmpty()) filter += ";"
                if (watermark.isEmpty()) {
                    filter += ""
                } else {
                    filter += FilterCommandBuilder.buildLogoOverlayFilter(mPaths.size + if (music == null) 0 else 1, watermark)
                }
                temp.apply {
                    add(filter)
                    addAll(arrayOf("-map", "[video]"))
                    music?.run {
                        addAll(arrayOf("-map", "${mPaths.size}:a"))
                    }
                    // Output is 30 fps mpeg4 with two-channel 22050 Hz audio; -shortest stops at
                    // the video's end because the music loops.
                    addAll(arrayOf("-r",
                        "30",
                        "-c:v", "mpeg4",
                        "-threads", "0",
                        "-ab", "48000",
                        "-ac", "2",
                        "-ar", "22050",
                        "-b:v", "100k",
                        "-q:v", "1",
                        "-shortest",
                        filePath))
                }
            }
        }
        return temp
    }
}
