package unnamed

/** A screen whose trim runs (CommandListener) report to: both follow-up runs done opens the effects with the sound. */
interface FfmpegListener : ProgressView {
    fun openEffects(audioPath: String)
}
