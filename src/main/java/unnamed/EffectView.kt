package unnamed

/** The effects screen as its effect list sees it. */
interface EffectView {
    fun applyEffect(effectItem: VideoEffectItem?)
}
