/*
 * Gives each transition constant a fixed int value. The values run from 0 to 19 in declaration
 * order, so each value matches the constant's ordinal().
 */
package unnamed;

/** The editor's transition ids (transitionTypes entries), as FFmpeg filters name them. */
public enum TransitionType {
    DYNAMIC_VERTICAL(0),
    DYMAMIC_HORIZONTAL(1),
    DYNAMIC_LEFT_TO_RIGHT(2),
    DYNAMIC_RIGHT_TO_LEFT(3),
    SLIDE_OUT_HORIZONTAL_LEFT_TO_RIGHT(4),
    SLIDE_OUT_HORIZONTAL_RIGHT_TO_LEFT(5),
    SLIDE_OUT_VERTICAL_TOP_TO_BOTTOM(6),
    SLIDE_OUT_VERTICAL_BOTTOM_TO_TOP(7),
    FENCE_HORIZONTAL_TOP_TO_BOTTOM(8),
    FENCE_HORIZONTAL_CENTER(9),
    FENCE_VERTICAL_LEFT_TO_RIGHT(10),
    FENCE_VERTICAL_CENTER(11),
    CHECKERBOARD(12),
    FADE(13),
    CIRCLE_IN(14),
    DYNAMIC_BOTH(15),
    PUSH_LEFT_TO_RIGHT(16),
    PUSH_RIGHT_TO_LEFT(17),
    PUSH_TOP_TO_BOTTOM(18),
    PUSH_BOTTOM_TO_TOP(19);

    /**
     * This is set only by the constructor. Reordering the constants would change ordinal() but not
     * this value.
     */
    public final int value;

    TransitionType(int value) {
        this.value = value;
    }
}
