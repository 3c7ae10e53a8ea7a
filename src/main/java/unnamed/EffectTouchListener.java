package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class EffectTouchListener implements View.OnTouchListener {

    public final EffectAdapter.Holder holder;

    /**
     * effectItem is not stored. The effect is looked up by adapter position when the touch
     * arrives.
     */
    public EffectTouchListener(EffectAdapter.Holder holder, VideoEffectItem effectItem) {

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
        // Up and cancel apply the effect; a move does only with X and Y both past the item's size.
        // A null event does nothing.
        if ((action == null || action.intValue() != MotionEvent.ACTION_UP) && (action == null || action.intValue() != MotionEvent.ACTION_CANCEL)) {
            // While moving, apply the effect once the touch leaves the item's bounds.
            if (action != null && action.intValue() == MotionEvent.ACTION_MOVE && motionEvent.getX() > holder.itemView.getWidth() && motionEvent.getY() > holder.itemView.getHeight()) {
                VideoEffectItem effect = holder.owner.listEffects.get(holder.getAdapterPosition());
                Intrinsics.a(effect, "listEffects[adapterPosition]");
                ((EffectVideoFragment) holder.owner.fragment).applyEffect(effect);
            }
        } else {
            VideoEffectItem effect = holder.owner.listEffects.get(holder.getAdapterPosition());
            Intrinsics.a(effect, "listEffects[adapterPosition]");
            ((EffectVideoFragment) holder.owner.fragment).applyEffect(effect);
        }
        // Returning false leaves the event unconsumed, so the view's own handling still runs.
        return false;
    }


}
