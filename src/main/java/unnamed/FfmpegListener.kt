package unnamed

/** A screen whose trim runs (CommandListener) report to: both follow-up runs done opens the effects with the sound. */
interface FfmpegListener : ExportProcessor {
    fun openEffects(audioPath: String)
}
