package unnamed

/** Runs when the preview's rate dialog closes: the preview's activity finishes. */
class RateDialogAction(private val f: PreviewFragment) : () -> Unit {
    override fun invoke() {
        f.activity?.finish()
    }
}
