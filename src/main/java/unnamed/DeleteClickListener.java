package unnamed;

import android.view.View;

import com.Aldevan.TopVMaker.common.BaseHeaderView;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Delete button of the header's selection mode: reports false, where select-all reports true. */
public final class DeleteClickListener implements View.OnClickListener, Function0<Unit> {
    public final Function1<Boolean, Unit> callback;
    public BaseHeaderView header;
    public PreviewFragment fragment;

    public DeleteClickListener(Function1<Boolean, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.invoke(false);
    }

    /** The preview's header delete action: deletes the shown video and leaves the screen. */
    public DeleteClickListener(BaseHeaderView header, PreviewFragment fragment) {
        this.callback = null;
        this.header = header;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        new File(PreviewFragment.getVideoPath(fragment)).delete();
        fragment.requireActivity().finish();
        return Unit.INSTANCE;
    }
}
