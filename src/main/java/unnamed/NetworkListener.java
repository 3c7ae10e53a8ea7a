/*
 * Callback that receives the new network on/off state plus a Context.
 */
package unnamed;

import android.content.Context;

public interface NetworkListener {
  public abstract void onNetworkChange(boolean isNetworkOn, Context context);
}
