/*
 * Handles taps on the trim screen's controls, choosing the behaviour by the action code given at
 * construction and casting target to a TrimVideoFragment each time. Play and pause share the
 * fragment's positionHandler and positionChecker, so starting playback schedules a position check
 * and pausing cancels it. The trim action checks the selected span, clears earlier output, builds
 * three argument arrays and starts a CommandRunner for the trim alone. That runner gets a
 * TrimFinishedAction holding the audio and scale arrays and is added to the presenter's items. The
 * music action opens MusicFragment with the trim fragment as its target.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import com.Aldevan.TopVMaker.R
import java.io.File

/**
 * Click handler for the controls of TrimVideoFragment; [action] selects which control was tapped.
 */
class VideoTrimClickListener(private val action: Int, private val target: Any) : View.OnClickListener {

    /**
     * Action 0 toggles play/pause, 1 resumes, 2 validates the range and trims, 3 opens the music
     * picker. target must be a TrimVideoFragment.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> { // toggle play/pause
                val trimFragment = target as TrimVideoFragment
                if ((trimFragment.findCachedView(R.id.video_view) as VideoView).isPlaying) {
                    (trimFragment.findCachedView(R.id.video_view) as VideoView).pause()
                    // Removing the pending check stops position polling while the video is paused.
                    trimFragment.positionHandler.removeCallbacks(trimFragment.positionChecker)
                    trimFragment.findCachedView(R.id.imgPause)!!.visibility = View.VISIBLE
                } else {
                    (trimFragment.findCachedView(R.id.video_view) as VideoView).start()
                    // Polling resumes 200 ms after playback restarts, the same delay action 1
                    // uses.
                    trimFragment.positionHandler.postDelayed(trimFragment.positionChecker, 200L)
                    trimFragment.findCachedView(R.id.imgPause)!!.visibility = View.GONE
                }
            }
            1 -> { // resume playback
                val trimFragment = target as TrimVideoFragment
                (trimFragment.findCachedView(R.id.video_view) as VideoView).start()
                trimFragment.positionHandler.postDelayed(trimFragment.positionChecker, 200L)
                trimFragment.findCachedView(R.id.imgPause)!!.visibility = View.GONE
            }
            2 -> { // check the selected range, then trim
                val trimFragment = target as TrimVideoFragment
                (trimFragment.findCachedView(R.id.video_view) as VideoView).pause()
                trimFragment.findCachedView(R.id.imgPause)!!.visibility = View.VISIBLE
                when {
                    (trimFragment.endMs - trimFragment.startMs).toInt() > 30 * 1000 -> {
                        val toast = Toast.makeText(trimFragment.context, trimFragment.getString(R.string.maxsimum_time), Toast.LENGTH_LONG)
                        // The toast's view can be null, in which case the toast is shown without
                        // the centring and padding.
                        toast.view?.findViewById<TextView>(android.R.id.message)?.apply {
                            gravity = Gravity.CENTER
                            layoutParams = layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
                            setPadding(100, 10, 100, 10)
                            requestLayout()
                        }
                        toast.show()
                    }
                    (trimFragment.endMs - trimFragment.startMs) < 3000 -> {
                        val toast = Toast.makeText(trimFragment.context, trimFragment.getString(R.string.minimum_time), Toast.LENGTH_LONG)
                        toast.view?.findViewById<TextView>(android.R.id.message)?.apply {
                            gravity = Gravity.CENTER
                            layoutParams = layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
                            setPadding(100, 10, 100, 10)
                            requestLayout()
                        }
                        toast.show()
                    }
                    else -> {
                        // The current time in the name gives each trim its own output file.
                        val outPath = "${FileUtils.getVideosTrimFolder()}/video_trim_${System.currentTimeMillis()}.mp4"
                        FileUtils.deleteRecursive(File(FileUtils.getCacheFilePath(trimFragment.context, "video_extract.mp3-audio.aac")))
                        val audio = FileUtils.getCacheFilePath(trimFragment.context, "video_extract.mp3-audio.aac")
                        val dir = FileUtils.getTempFolderPath()
                        // Emptying the temp folder keeps frame images from an earlier run from
                        // sitting next to the new ones.
                        FileUtils.deleteRecursive(File(dir))
                        // %d is replaced by a frame number, so each extracted frame is a separate
                        // image.
                        val dest = "${FileUtils.getTempFolderPath()}/%d.jpg"
                        val info = trimFragment.videoModel
                        val start = trimFragment.startMs.toDouble()
                        val end = trimFragment.endMs.toDouble()
                        // The -ss and -t values are in seconds: start 1500 ms and end 6500 ms give
                        // -ss 1.5 and -t 5.0.
                        val trim = arrayOf("-y", "-i", info?.path ?: "", "-ss", "${start / 1000.0}", "-t", "${(end - start) / 1000.0}", "-c:a", "copy", "-c:v", "libx264", "-preset", "ultrafast", outPath)
                        // Both the scale and audio arrays read outPath, so they can only run after
                        // the trim has written it.
                        val scale = arrayOf("-i", outPath, "-s", trimFragment.scaleString, "-q:v", "3", "-max_muxing_queue_size", "9999", dest)
                        val audioCmd = arrayOf("-i", outPath, "-vn", "-c:a", "aac", "-f", "adts", audio)
                        val presenter = trimFragment.presenter
                        // With no presenter nothing is run and the user gets no message.
                        if (presenter != null) {
                            val duration = (trimFragment.endMs - trimFragment.startMs).toLong()
                            val trimPresenter = presenter as TrimPresenter
                            // Position is reset to 0 before a new command chain starts.
                            trimPresenter.position = 0
                            // Trim first; the listener continues with audio extraction and frame scaling
                            val task = CommandRunner(
                                trimPresenter.getContext(), trim, duration, true, false, false, 1,
                                TrimFinishedAction(trimPresenter, audioCmd, audio, scale, duration)
                            )
                            task.start()
                            trimPresenter.items.add(task)
                        }
                    }
                }
            }
            3 -> { // open the music picker with this fragment as target
                val trimFragment = target as TrimVideoFragment
                (trimFragment.findCachedView(R.id.video_view) as VideoView).pause()
                trimFragment.findCachedView(R.id.imgPause)!!.visibility = View.VISIBLE
                // Request code 8 identifies this request when the music screen reports back to the
                // trim fragment.
                val fragment = MusicFragment.newInstance(null).apply { setTargetFragment(trimFragment, 8) }
                trimFragment.addFragment(fragment, true)
            }
            else -> throw NullPointerException()
        }
    }
}
