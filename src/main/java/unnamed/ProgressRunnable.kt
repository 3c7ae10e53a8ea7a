package unnamed

/** The preview's 200 ms tick: advances the play position and updates the seek bar, time and stickers. */
class ProgressRunnable(private val fragment: VideoSlideshowFragment) : Runnable {
    override fun run() {
        fragment.playbackPosition += 200
        fragment.updateStickerVisibility()
    }
}
