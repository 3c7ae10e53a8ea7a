package unnamed;

import com.Aldevan.TopVMaker.view.editor.EditorBottomView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Defers loading the view's asset background until invoke is called. Arity 0 matches the no-argument
 * invoke.
 */
public final class EditorBottomViewSupplier extends Lambda<Object> implements Function0<Object> {
    public final EditorBottomView view;

    public EditorBottomViewSupplier(EditorBottomView view) {
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        return EditorBottomView.loadBackgroundFromAssetOf(view);
    }
}
