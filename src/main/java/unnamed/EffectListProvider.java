package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds one VideoEffectItem per effect_list name. The icon list and the color_transparent array need
 * at least as many entries, or indexing throws.
 */
public final class EffectListProvider extends Lambda implements Function0 {
    public final EffectVideoFragment fragment;

    @Override
    public Object invoke() {
        ArrayList arrayList = new ArrayList<>();
        String[] nameArray = this.fragment.getResources().getStringArray(com.Aldevan.TopVMaker.R.array.effect_list);
        String[] colorArray = this.fragment.getResources().getStringArray(com.Aldevan.TopVMaker.R.array.color_transparent);
        int length = nameArray.length;
        for (int i = 0; i < length; i++) {
            EffectAdapter.EffectType effectType = EffectVideoFragment.getEffectByIcon(fragment, i);
            Object item = EffectVideoFragment.getEffectIcons(fragment).get(i);
            int icon = ((Number) item).intValue();
            String name = nameArray[i];
            // frameEffects may be shorter than the name list; missing entries get a null FrameEffect.
            FrameEffect effect = EffectVideoFragment.getFrameEffects(fragment).size() > i
                    ? (FrameEffect) EffectVideoFragment.getFrameEffects(fragment).get(i) : null;
            String color = colorArray[i];
            arrayList.add(new VideoEffectItem(effectType, icon, name, effect, color));
        }
        return arrayList;
    }

    public EffectListProvider(EffectVideoFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
