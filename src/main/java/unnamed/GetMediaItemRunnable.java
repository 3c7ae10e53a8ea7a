/*
 * Deferred getMediaItem request for a media browser service. When run, it looks up the calling
 * client's connection record and, if one exists, passes the media id, that record and the result
 * receiver on to the service. The values are captured at construction and never change.
 */
package unnamed;

import android.os.IBinder;
import android.support.v4.os.ResultReceiver;
import android.util.Log;


public class GetMediaItemRunnable implements Runnable {

    public final MediaBrowserServiceCompat.i serviceImpl;
    public final MediaBrowserServiceCompat.j callback;
    public final String mediaId;
    public final ResultReceiver receiver;

    public GetMediaItemRunnable(MediaBrowserServiceCompat.i service, MediaBrowserServiceCompat.j callback, String str, ResultReceiver resultReceiver) {
        this.serviceImpl = service;
        this.callback = callback;
        this.mediaId = str;
        this.receiver = resultReceiver;
    }

    @Override
    public void run() {
        // The binder obtained from the callback is the key for looking up the connection record.
        IBinder binder = ((MediaBrowserServiceCompat.k) this.callback).a();
        MediaBrowserServiceCompat.b connectionRecord = serviceImpl.this$0.c.get(binder);
        // An unregistered client gets only a log warning, and nothing is sent to its receiver
        // here.
        if (connectionRecord == null) {
            Log.w("MBServiceCompat", new StringBuilder("getMediaItem for callback that isn't registered id=").append(this.mediaId).toString());
        } else {
            serviceImpl.this$0.a(this.mediaId, connectionRecord, this.receiver);
        }
    }
}
