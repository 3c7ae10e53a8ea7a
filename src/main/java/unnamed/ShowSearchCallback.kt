package unnamed

import com.Aldevan.TopVMaker.view.music.Song

/** Shows the fragment's songs whose title or artist holds the searched text (case ignored). */
class ShowSearchCallback(val task: ShowKeyboardTask) : (String) -> Unit {
    override fun invoke(text: String) {
        val songs = MusicFragment.getSongs(task.listener) as ArrayList<Song>
        MusicFragment.getAdapter(task.listener).setItems(ArrayList(songs.filter {
            it.title.contains(text, true) || it.artist.contains(text, true)
        }))
    }
}
