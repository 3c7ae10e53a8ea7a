package unnamed;

import android.os.Bundle;
import java.util.Set;

/** Stand-in for an ads SDK internal. */
public class BaseDispatcher<T> {
    public BaseDispatcher(Set<KeyEntry<ResultType>> p0) {}
    public void dispatch(Object p0) { }
    public void onResult(String p0, Bundle p1) { }
}
