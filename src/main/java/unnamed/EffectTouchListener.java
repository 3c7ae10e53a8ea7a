package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class EffectTouchListener implements View.OnTouchListener {

    public final EffectAdapter.Holder holder;

    /**
     * effectItem is not stored. The effect is looked up by adapter position when the touch
     * arrives.
     */
    public EffectTouchListener(EffectAdapter.Holder holder, EffectItem2 effectItem) {

        this.holder = holder;

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Integer action;
        if (motionEvent != null) {
            action = Integer.valueOf(motionEvent.getAction());
        } else {
            action = null;
        }
        // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL. Action 2 is ACTION_MOVE and needs X and
        // Y both past the item's size. A null event does nothing.
        if ((action == null || action.intValue() != 1) && (action == null || action.intValue() != 3)) {
            // While moving, apply the effect once the touch leaves the item's bounds.
            if (action != null && action.intValue() == 2 && motionEvent.getX() > holder.itemView.getWidth() && motionEvent.getY() > holder.itemView.getHeight()) {
                EffectItem2 effect = holder.owner.listEffects.get(holder.getAdapterPosition());
                Intrinsics.a(effect, "listEffects[adapterPosition]");
                ((EffectVideoFragment) holder.owner.fragment).applyEffect(effect);
            }
        } else {
            EffectItem2 effect = holder.owner.listEffects.get(holder.getAdapterPosition());
            Intrinsics.a(effect, "listEffects[adapterPosition]");
            ((EffectVideoFragment) holder.owner.fragment).applyEffect(effect);
        }
        // Returning false leaves the event unconsumed, so the view's own handling still runs.
        return false;
    }


}
