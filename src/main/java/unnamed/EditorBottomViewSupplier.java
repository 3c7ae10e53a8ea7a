package unnamed;

import com.Aldevan.TopVMaker.view.editor.EditorBottomView;

/**
 * Defers loading the view's asset background until get is called. Arity 0 matches the no-argument
 * get.
 */
public final class EditorBottomViewSupplier extends ArityLambda implements NoArgFunction {
    public final EditorBottomView view;

    public EditorBottomViewSupplier(EditorBottomView view) {
        super(0);
        this.view = view;
    }

    @Override
    public Object get() {
        return EditorBottomView.loadBackgroundFromAssetOf(view);
    }
}
