package unnamed

/**
 * One entry of the effects screen's list: its icon, its name (a string resource, or text with the
 * list's second shape), the effect it applies and the colour its time ranges are painted in.
 */
class VideoEffectItem(
    @JvmField val iconRes: Int,
    @JvmField val nameRes: Int,
    @JvmField var isSelected: Boolean,
    @JvmField val effect: FrameEffect? = null
) {
    @JvmField var type: EffectAdapter.EffectType? = null
    @JvmField var name: String? = null
    @JvmField var color: String? = null

    constructor(type: EffectAdapter.EffectType?, iconRes: Int, name: String?, effect: FrameEffect?, color: String?) :
        this(iconRes, 0, false, effect) {
        this.type = type
        this.name = name
        this.color = color
    }
}
