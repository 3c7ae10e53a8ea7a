/*
 * Resources subclass whose static isEnabled returns false whatever debugEnabled holds; its
 * protected constructor hands null assets, metrics and configuration to Resources.
 */
package unnamed;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

public class CompatResources extends Resources {
   public static boolean debugEnabled;

   public static boolean isEnabled() {
      if (debugEnabled) {
         int sdk = Build.VERSION.SDK_INT;
      }

      return false;
   }

   protected CompatResources() {
      super((AssetManager) null, (DisplayMetrics) null, (Configuration) null);
   }
}
