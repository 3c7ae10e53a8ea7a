package unnamed;

import com.Aldevan.TopVMaker.view.editor.EditorBottomView;

public final class EditorBottomCallback extends BaseProvider implements Action0 {
    public final EditorBottomView view;

    public EditorBottomCallback(EditorBottomView editorBottomView) {
        super(0);
        this.view = editorBottomView;
    }

    @Override
    public Object invoke() {
        return new ImageListAdapter(EditorBottomView.listImagesFor(this.view, ""), new ImageListListener(this));
    }
}
