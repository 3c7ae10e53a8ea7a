/*
 * Handles a click in one of two ways chosen by mode, casting owner and song to the types that mode
 * needs. Mode 0 confirms a song: a fully selected song goes straight back to the MusicFragment.
 * Otherwise, an FFmpegRunner cuts the chosen range of the fragment's current song into a cache
 * file, and AudioCutCallback receives the result. Mode 1 makes the clicked song the only selected
 * one and plays it; any other mode throws.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.Aldevan.TopVMaker.R
import com.Aldevan.TopVMaker.view.music.Song

import java.io.File

class SongClickListener(val mode: Int, val owner: Any, val song: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            // Confirm the song, trimming it first when only a part is selected
            0 -> {
                if ((song as Song).startMs == 0L && song.endMs == song.durationMs) {
                    ((owner as SongAdapter.SongHolder).outer.fragment as MusicFragment).returnSelectedSong(song)
                } else {
                    val frag = (owner as SongAdapter.SongHolder).outer.fragment as MusicFragment
                    if (frag.currentSong != null) {
                        // Playback and every pending rangeHandler message are stopped before the cut
                        // starts.
                        frag.mediaPlayer.pause()
                        frag.rangeHandler.removeCallbacksAndMessages(null)
                        val path = frag.currentSong!!.path

                        // The whole song is selected, nothing to cut
                        if (frag.startPosition == 0 && frag.endPosition == frag.currentSong!!.durationMs!!.toInt()) {
                            frag.returnSelectedSong(frag.currentSong!!)
                            return
                        }
                        // mp3 sources are written to video_extract.mp3; others keep their own
                        // extension, so a source ending in .m4a goes to
                        // video_extract.mp3-audio.m4a.
                        val outputPath: String?
                        if (frag.currentSong?.path?.split(".")?.lastOrNull()?.endsWith("mp3") == true) {
                            FileUtils.deleteRecursive(File(FileUtils.getCacheFilePath(frag.context, "video_extract.mp3")))
                            outputPath = FileUtils.getCacheFilePath(frag.context, "video_extract.mp3")
                        } else {
                            FileUtils.deleteRecursive(File(FileUtils.getCacheFilePath(frag.context, "video_extract.mp3-audio.aac")))
                            outputPath = FileUtils.getCacheFilePath(frag.context, "video_extract.mp3-audio." + frag.currentSong?.path?.split(".")?.lastOrNull())
                        }

                        frag.outputPath = outputPath
                        // Positions are milliseconds turned into seconds: startPosition 12500 and
                        // endPosition 42500 give -ss 12.5 -t 30.0. The -vn option drops video, and
                        // -c:a copy copies the audio stream without re-encoding.
                        val command = arrayListOf("-y", "-i", path!!, "-ss", "" + (frag.startPosition.toDouble() / 1000.toDouble()), "-t", "" + ((frag.endPosition.toDouble() - frag.startPosition.toDouble()) / 1000.toDouble()), "-vn", "-c:a", "copy", frag.outputPath!!).toTypedArray()
                        // The fragment is the ProgressView, totalDuration is the range length in
                        // milliseconds and showProgress is false, so no progress is published.
                        frag.runner = FFmpegRunner(FFmpegRunner.Builder(frag, command, (frag.endPosition - frag.startPosition).toLong(), false, AudioCutCallback(frag)))
                        // Besides frag.runner, every started cut is also kept in frag.runners.
                        frag.runners.add(frag.runner)
                        frag.runner?.start()
                    } else {
                        val toast = Toast.makeText(frag.context, frag.getString(R.string.please_select_audio), Toast.LENGTH_LONG)
                        // The styling is skipped when the toast has no view.
                        toast.view?.findViewById<TextView>(android.R.id.message)?.apply {
                            gravity = Gravity.CENTER
                            val params = layoutParams
                            params.width = ViewGroup.LayoutParams.MATCH_PARENT
                            layoutParams = params
                            setPadding(100, 10, 100, 10)
                            requestLayout()
                        }
                        toast.show()
                    }
                }
            }
            // Select the clicked song and deselect the previous one
            1 -> {
                val owner = (owner as SongAdapter.SongHolder).outer
                val selectedSong = owner.songs.find { it.selected }
                // A different, previously selected song is cleared and its row refreshed, so only
                // the clicked song stays selected.
                if (selectedSong != null && selectedSong != song) {
                    val adapterPosition = owner.songs.indexOf(selectedSong)
                    selectedSong.selected = false
                    owner.notifyItemChanged(adapterPosition)
                }
                // Clicking the song that is already selected changes nothing; otherwise the
                // clicked song is toggled, marked edited, redrawn and played.
                if (selectedSong != song) {
                    (song as Song).selected = !song.selected
                    song.edited = true
                    owner.notifyItemChanged(owner.songs.indexOf(song))
                    (owner.fragment as MusicFragment).playSong(song)
                }
            }
            else -> {
                // Any mode other than 0 or 1 is rejected with an exception.
                throw NullPointerException()
            }
        }
    }
}
