/*
 * FFmpegPresenter holding a position, the current FFmpegRunner and a list of CommandRunner items
 * that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class TrimPresenter extends FFmpegPresenter {
   public int position;
   public FFmpegRunner currentItem;
   public ArrayList<CommandRunner> items;

   public static final void setTitle(TrimPresenter item, String title) {
   }

   public TrimPresenter() {
      this.items = new ArrayList<>();
   }
}
