package unnamed;

import com.Aldevan.TopVMaker.view.editor.EditorBottomView;

/** One transition style of the editor's list: its icon, name and TransitionMode code. */
public final class EffectItem {
    public final int thumbnailRes;
    private final String name;
    public final EditorBottomView.TransitionMode transition;
    public boolean isSelected;

    public EffectItem(int thumbnailRes, String name, EditorBottomView.TransitionMode transition) {
        this.thumbnailRes = thumbnailRes;
        this.name = name;
        this.transition = transition;
    }

    public String getName() {
        return name;
    }
}
