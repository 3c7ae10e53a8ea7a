package unnamed

/** Hands the rate dialog's end to the caller's callback. */
class RateCallbackAdapter(private val callBack: () -> Unit) {
    fun onDone() = callBack()
}
