/*
 * Callable that waits for each future in a list, collects their results into a JSON array and
 * wraps the array's text in a serialized signal.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONArray;

public final class JsonArrayTask implements Callable<Object> {
    public final List futures;

    public JsonArrayTask(List list) {
        this.futures = list;
    }

    @Override
    public final Object call() {
        List list = this.futures;
        JSONArray jSONArray = new JSONArray();
        // get blocks until each future completes. A future that fails or is interrupted is
        // skipped, so the array can be shorter than the list.
        for (Object item : list) {
            Future future = (ResultFuture) item;
            try {
                jSONArray.put(future.get());
            } catch (InterruptedException | ExecutionException e) {
            }
        }
        // An empty array, from an empty list or from every future failing, returns null instead of
        // a signal.
        if (jSONArray.length() == 0) {
            return null;
        }
        return new SerializedSignal(jSONArray.toString());
    }
}
