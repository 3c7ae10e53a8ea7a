/*
 * A zero-argument function that builds a fresh mutable list of eleven frame effects on each
 * invocation. Two of the effects get the fragment's bitmaps, and those are read when invoke runs,
 * not at construction.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpecListFactory extends Lambda implements Function0 {
    public final EffectVideoFragment component;

    public SpecListFactory(EffectVideoFragment effectVideoFragment) {
        // The 0 given to Lambda is the function's arity, matching Function0.
        super(0);
        this.component = effectVideoFragment;
    }

    @Override
    public Object invoke() {
        // One effect per entry of the fragment's effect icons, in the same order.
        return CollectionsKt.arrayListOf(new FrameEffect[]{new BlurMirrorEffect(this.component.bitmaps), new VerticalMirrorEffect(), new FourMirrorEffect(), new DoubleMirrorEffect(), new SoulStuffEffect(), new RevertAllEffect(), new GhostEffect(), new BlendEffect(), new TranslucentEffect(this.component.bitmaps), new XRayEffect(), new ItchyEffect()});
    }
}
