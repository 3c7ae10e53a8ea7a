/*
 * Kotlin no-argument function that, on each invoke, builds a new IconStatusAdapter from the "s1"
 * asset images of the EditorBottomView, with an AddStickerAction that holds this callback.
 */
package unnamed;

import com.Aldevan.TopVMaker.view.editor.EditorBottomView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditorBottomCallback extends Lambda<IconStatusAdapter> implements Function0<IconStatusAdapter> {
    public final EditorBottomView view;

    public EditorBottomCallback(EditorBottomView editorBottomView) {
        // 0 is the Lambda arity, matching Function0.
        super(0);
        this.view = editorBottomView;
    }

    @Override
    public IconStatusAdapter invoke() {
        return new IconStatusAdapter(this.view.getImagesFromAsset("s1"), new AddStickerAction(this));
    }
}
