/*
 * Lists songs, which setItems replaces as a whole before a full redraw. A bind fills the row,
 * shows the range layout only for a selected song and sets both bars to startMs and endMs out of
 * durationMs; RangeListener writes drags back into the song and tells MusicFragment to pause and
 * play the range. Row taps and the confirm button go to SongClickListener in modes 1 and 0.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Aldevan.TopVMaker.R
import com.Aldevan.TopVMaker.view.music.Song

/** The device songs; the selected row shows its range (start and end bars) and the confirm button. */
class SongAdapter(val fragment: MusicFragment) : RecyclerView.Adapter<SongAdapter.SongHolder>() {

    val songs = ArrayList<Song>()

    fun setItems(items: ArrayList<Song>) {
        songs.clear()
        songs.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = songs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SongHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_song, parent, false))

    override fun onBindViewHolder(holder: SongHolder, position: Int) {
        val song = songs[position]
        val v = holder.itemView
        v.findViewById<TextView>(R.id.tv_song_title).text = song.title
        v.findViewById<TextView>(R.id.tv_song_artist).text = song.artist
        v.findViewById<TextView>(R.id.tv_song_duration).text = UiUtils.formatTime(song.durationMs)
        v.setOnClickListener(SongClickListener(1, holder, song))
        v.findViewById<View>(R.id.layout_range).visibility = if (song.selected) View.VISIBLE else View.GONE
        v.findViewById<View>(R.id.btn_use_song).setOnClickListener(SongClickListener(0, holder, song))
        val start = v.findViewById<SeekBar>(R.id.seek_start)
        val end = v.findViewById<SeekBar>(R.id.seek_end)
        val rangeText = v.findViewById<TextView>(R.id.tv_song_range)
        // Listeners are detached first so setting max and progress for the new song does not fire
        // the previous song's listener.
        start.setOnSeekBarChangeListener(null)
        end.setOnSeekBarChangeListener(null)
        // max is set before progress, as SeekBar clamps progress to max; the long milliseconds are
        // cut to Int.
        start.max = song.durationMs.toInt()
        end.max = song.durationMs.toInt()
        start.progress = song.startMs.toInt()
        end.progress = song.endMs.toInt()
        rangeText.text = UiUtils.formatTime(song.startMs) + " - " + UiUtils.formatTime(song.endMs)
        start.setOnSeekBarChangeListener(RangeListener(song, true, rangeText))
        end.setOnSeekBarChangeListener(RangeListener(song, false, rangeText))
    }

    /** Moves one end of the song's range; playback pauses while dragging and plays the range after. */
    inner class RangeListener(val song: Song, val isStart: Boolean, val rangeText: TextView) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
            if (!fromUser) return
            // The clamps keep startMs at most endMs: with endMs 8000, dragging start to 9000
            // stores 8000 while the bar still shows 9000.
            if (isStart) song.startMs = minOf(progress.toLong(), song.endMs) else song.endMs = maxOf(progress.toLong(), song.startMs)
            rangeText.text = UiUtils.formatTime(song.startMs) + " - " + UiUtils.formatTime(song.endMs)
        }

        override fun onStartTrackingTouch(bar: SeekBar) {
            fragment.pauseIfPlaying(song.startMs, song.endMs)
        }

        override fun onStopTrackingTouch(bar: SeekBar) {
            // On release the bar snaps back to the clamped value before the range plays.
            bar.progress = (if (isStart) song.startMs else song.endMs).toInt()
            fragment.playSegment(song.startMs, song.endMs)
        }
    }

    inner class SongHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Gives SongClickListener the adapter, its songs and its fragment through the holder.
         */
        val outer: SongAdapter get() = this@SongAdapter
    }
}
