/*
 * Long-press handler for an effect row. It looks up the effect at the holder's current adapter
 * position and makes it the fragment's selection. It then puts the fragment in playing video mode,
 * and only after that refreshes the play icon and playback.
 */
package unnamed;

import android.view.View;

public final class EffectLongClickListener implements View.OnLongClickListener {
    
    public final EffectAdapter.EffectHolder holder;
    
    public EffectLongClickListener(EffectAdapter.EffectHolder holder, VideoEffectItem item) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        VideoEffectItem selectedEffect = this.holder.adapter.listEffects.get(this.holder.getAdapterPosition());
        Intrinsics.checkExpressionValueIsNotNull(selectedEffect, "listEffects[adapterPosition]");
        EffectVideoFragment effectVideoFragment = (EffectVideoFragment) this.holder.adapter.fragment;
        EffectVideoFragment.setPlaying(effectVideoFragment, true);
        EffectVideoFragment.setSelectedItem(effectVideoFragment, selectedEffect);
        EffectVideoFragment.setVideoMode(effectVideoFragment, true);
        EffectVideoFragment.updatePlayIcon(effectVideoFragment);
        EffectVideoFragment.refreshPlayback(effectVideoFragment);
        // Returning false leaves the long press unconsumed, so the view may still handle the
        // release itself.
        return false;
    }
}
