package unnamed

/** End of the range cut: the cut song goes back to the target, a failure is shown. */
class AudioCutCallback(val fragment: MusicFragment) : (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, message: String?) {
        if (success) fragment.onDataReady() else fragment.onMessage(message)
    }
}
