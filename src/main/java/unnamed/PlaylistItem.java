package unnamed;

import java.util.ArrayList;

public final class PlaylistItem extends FFmpegPresenter {
   public int position;
   public FFmpegRunner currentItem;
   public ArrayList<CommandRunner> items;

   public static final void setTitle(PlaylistItem item, String title) {
   }

   public PlaylistItem() {
      // Items start as an empty mutable list of clips.
      this.items = new ArrayList<>();
   }
}
