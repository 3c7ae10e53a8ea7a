/*
 * Click handler that submits the header's search field text to the callback and then closes the
 * search.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.Aldevan.TopVMaker.common.BaseHeaderView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchClickListener implements View.OnClickListener {
  public final BaseHeaderView header;
  public final Function1<String, Unit> callback;
  public final Handler handler;

  public SearchClickListener(BaseHeaderView header, Handler handler,
                             Function1<String, Unit> callback) {
    this.header = header;
    this.handler = handler;
    this.callback = callback;
  }



  @Override
  public final void onClick(View view) {
    // A null token removes every queued callback and message on this handler, so nothing posted
    // earlier runs after this submit.
    this.handler.removeCallbacksAndMessages(null);
    callback.invoke(((EditText) header.findCachedView(ViewIdResources.edtSearch)).getText()
            .toString());
    header.closeSearch();
  }
}
