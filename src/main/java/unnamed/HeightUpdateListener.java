/*
 * Parses a "height" string from a map and, when it differs from uM.a's current result, passes it
 * to uM.a and requests layout. Null maps and empty values do nothing; parse errors are caught and
 * go to Nz.d.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public final class HeightUpdateListener implements iC {
  @Override
  public final void a(Object source, Map map) {
    if(map == null) { return; }

    String height = (String) map.get("height");
    if (!TextUtils.isEmpty(height)) {
      try {
        int parseInt = Integer.parseInt(height);
        // The lock turns the compare and the update into one step against other threads that lock
        // the same view.
        synchronized (this.webView) {
          if (uM.a(this.webView) != parseInt) {
            uM.a(this.webView, parseInt);
            this.webView.requestLayout();
          }
        }
      } catch (Exception e) {
        Nz.d("Exception occurred while getting webview content height", e);
      }
    }
  }

  public HeightUpdateListener(uM webView) {
    this.webView = webView;
  }
  public final uM webView;
}
