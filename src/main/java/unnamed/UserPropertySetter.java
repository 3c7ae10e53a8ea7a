/*
 * Runs a user-property lookup for a DatabaseComponent. It takes the session component from the
 * owner's service context and calls its worker-thread and initialization checks. It then builds
 * app info with createAppInfo(false) and hands runOnService a PropertyFetchTask carrying every
 * captured argument and that app info.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzn;

import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertySetter implements Runnable {
    public final DatabaseComponent owner;
    public final AtomicReference result;
    public final String scope;
    public final String origin;
    public final String name;
    public final boolean includeAll;

    public UserPropertySetter(DatabaseComponent owner, AtomicReference result, String scope, String origin, String name, boolean includeAll) {
        this.owner = owner;
        this.result = result;

        this.scope = scope;

        this.origin = origin;

        this.name = name;
        this.includeAll = includeAll;
    }

    @Override
    public final void run() {
        SessionComponent session = this.owner.serviceContext.getSession();
        AtomicReference result = this.result;
        String scope = this.scope;
        String origin = this.origin;
        String name = this.name;
        boolean includeAll = this.includeAll;
        session.checkOnWorkerThread();
        session.checkInitialized();
        zzn appInfo = session.createAppInfo(false);
        // PropertyFetchTask receives the same AtomicReference, so the caller reads the outcome
        // from the reference it passed in; run itself returns nothing.
        session.runOnService(new PropertyFetchTask(session, result, scope, origin, name, includeAll, appInfo));
    }
}
