/*
 * Holds a list of futures of asset items. The second constructor wraps a single item as a
 * one-element list holding a completed future. of turns an item source into a MappedItemSource
 * that builds one of these through a constructor reference.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ObservableItems {
   public final List<? extends FutureResult<? extends AssetItem>> items;

   public ObservableItems(List<? extends FutureResult<? extends AssetItem>> list) {
      // The list reference is stored directly, with no copy.
      this.items = list;
   }

   public static ItemSource<ObservableItems> of(ItemSource<? extends AssetItem> source) {
      return new MappedItemSource<>(source, ObservableItems::new);
   }

   public ObservableItems(AssetItem item) {
      // singletonList makes the list fixed at exactly one element.
      this.items = Collections.singletonList(Preconditions.immediateFuture(item));
   }
}
