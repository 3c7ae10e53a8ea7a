package unnamed

/**
 * End of one follow-up run of a trim (0: sound extracted, 1: frames extracted). Once both have
 * succeeded, the trim screen opens the effects screen with the sound.
 */
class CommandListener(private val which: Int, private val action: TrimFinishedAction) : (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, message: String?) {
        Logger.INSTANCE.log("trim step $which: $success")
        if (!success) return
        action.loader.position++
        if (action.loader.position == 2) {
            (action.loader.getContext() as? FfmpegListener)?.openEffects(action.audioPath)
        }
    }
}
