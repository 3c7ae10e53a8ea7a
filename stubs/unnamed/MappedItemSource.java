package unnamed;

import java.util.function.Function;

/** Stand-in for an ads SDK internal. */
public class MappedItemSource<T> extends ItemSource<T> {
    public MappedItemSource(ItemSource<? extends AssetItem> source, Function<AssetItem, T> mapper) {}
}
