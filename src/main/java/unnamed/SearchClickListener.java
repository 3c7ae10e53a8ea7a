package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.Aldevan.TopVMaker.common.BaseHeaderView;

public final class SearchClickListener implements View.OnClickListener {
  public final BaseHeaderView header;
  public final BTa callback;
  public final Handler handler;

  public SearchClickListener(BaseHeaderView header, Handler handler,
                             BTa callback) {
    this.header = header;
    this.handler = handler;
    this.callback = callback;
  }



  @Override
  public final void onClick(View view) {
    this.handler.removeCallbacksAndMessages(null);
    callback.a(((EditText) header.findCachedView(ViewIdResources.edtSearch)).getText()
            .toString());
    BaseHeaderView.closeSearchFor(header);
  }
}
