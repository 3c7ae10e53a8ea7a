package unnamed

/** Posted 2 s after the preview's video ends: plays it again from the start. */
class PlaybackEndRunnable(private val fragment: PreviewFragment) : Runnable {
    override fun run() {
        fragment.player?.playWhenReady = true
    }
}
