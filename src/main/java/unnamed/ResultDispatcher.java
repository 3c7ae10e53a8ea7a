/*
 * Keeps a Bundle of accumulated results. Each onResult merges its update into the Bundle and then
 * dispatches notifyResult to the consumers.
 */
package unnamed;

import android.os.Bundle;

import java.util.Set;

public final class ResultDispatcher extends BaseDispatcher<ResultType> implements ResultListener {

    public Bundle stateBundle = new Bundle();

    public ResultDispatcher(Set<KeyEntry<ResultType>> consumers) {
        super(consumers);
    }

    public final synchronized Bundle snapshotState() {
        // Makes a shallow copy under the same lock, so a reader never sees a half-merged state.
        return new Bundle(stateBundle);
    }

    @Override
    public final synchronized void onResult(String channel, Bundle stateUpdate) {
        stateBundle.putAll(stateUpdate);
        dispatch(ResultType::notifyResult);
    }
}
