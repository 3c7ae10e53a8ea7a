/*
 * Runnable that clears the cursor of the search view's adapter, but only when that adapter is a
 * suggestions list adapter.
 */
package unnamed;


public class SearchViewCloser implements Runnable {

    public final SearchView searchView;

    public SearchViewCloser(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void run() {
        CursorListAdapter adapter = this.searchView.P;
        if (adapter != null && (adapter instanceof SuggestionsListAdapter)) {
            adapter.setCursor(null);
        }
    }
}
