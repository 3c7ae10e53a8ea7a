package unnamed

/** The end of the segment concat, reported like a single-pass export. */
class ConcatCallback(private val action: VideoConcatAction) : (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, message: String?) {
        ExportCallback(action.presenter).invoke(success, message)
    }
}
