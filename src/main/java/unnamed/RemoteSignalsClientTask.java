/*
 * Fetches signals from a remote service as an InputStream future. requestSignals stores the
 * request, connects the client and returns the shared future; onConnected then sends the stored
 * request with a SignalsCallback. Both run under the shared lock, and the client is disconnected
 * once the future completes.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaok;

import java.io.InputStream;

public final class RemoteSignalsClientTask extends SignalsTaskBase {

  public RemoteSignalsClientTask(Context context) {
    // The client is given the looper from the app component.
    Looper looper = AppComponent.instance.looperProvider.getLooper();
    this.client = new SignalsServiceClient(context, looper, this, this);
  }

  public final FutureResult<InputStream> requestSignals(zzaok request) {
    synchronized (this.lock) {
      // Repeat calls return the same future without reconnecting or replacing the first request.
      if (this.requested) {
        return this.future;
      } else {
        this.requested = true;
        this.request = request;
        this.client.connect();
        ResultFuture future = this.future;
        Runnable disconnect = this::disconnect;
        TaskExecutor executor = KeyConstants.executor;
        // disconnect runs on KeyConstants.executor once the future completes, whether it succeeds
        // or fails.
        future.delegate.addListener(disconnect, executor);
        return this.future;
      }
    }
  }

  @Override
  public final void onConnected(Bundle bundle) {
    synchronized (this.lock) {
      // connected guards against a second onConnected sending the request twice.
      if (!this.connected) {
        this.connected = true;
        try {
          this.client.getService().requestSignals(this.request, new SignalsCallback(this));
        } catch (RemoteException | IllegalArgumentException e) {
          ResultFuture future = this.future;
          SignalsRequestException error = new SignalsRequestException(0);
          ResultFuture.checkResult(future.delegate.setException(error));
        } catch (Throwable e) {
          AppState appState = AppComponent.instance.appState;
          ErrorReporting.get(appState.context, appState.versionInfo).report(e, "RemoteSignalsClientTask.onConnected");
          ResultFuture future = this.future;
          SignalsRequestException error = new SignalsRequestException(0);
          ResultFuture.checkResult(future.delegate.setException(error));
        }
      }
      return;
    }
  }
}
