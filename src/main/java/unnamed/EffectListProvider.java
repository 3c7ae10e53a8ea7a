package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds one EffectItem2 per effect_list name. The icon list and the color_transparent array need
 * at least as many entries, or indexing throws.
 */
public final class EffectListProvider extends Lambda implements Function0 {
    public final EffectVideoFragment presenter;

    @Override
    public Object invoke() {
        ArrayList arrayList = new ArrayList<>();
        String[] nameArray = this.presenter.getResources().getStringArray(com.Aldevan.TopVMaker.R.array.effect_list);
        String[] colorArray = this.presenter.getResources().getStringArray(com.Aldevan.TopVMaker.R.array.color_transparent);
        int length = nameArray.length;
        for (int i = 0; i < length; i++) {
            EffectAdapter.EffectType effectType = EffectVideoFragment.getEffectByIcon(presenter, i);
            Object item = EffectVideoFragment.getEffectIcons(presenter).get(i);
            int icon = ((Number) item).intValue();
            String name = nameArray[i];
            // effects2 may be shorter than the name list; missing entries get a null SpecFactory.
            SpecFactory specFactory = EffectVideoFragment.getEffects2(presenter).size() > i
                    ? (SpecFactory) EffectVideoFragment.getEffects2(presenter).get(i) : null;
            String color = colorArray[i];
            arrayList.add(new EffectItem2(effectType, icon, name, specFactory, color));
        }
        return arrayList;
    }

    public EffectListProvider(EffectVideoFragment effectvideofragment) {
        super(0);
        this.presenter = effectvideofragment;
    }
}
