/*
 * Holds five providers and, on each get(), builds a new NetworkAdController from one value fetched
 * from each. The controller receives them as context, client, settings, client info and event
 * reporter. That is the parameter order of create() and the constructor, but not the order in
 * which the fields are declared.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzawv;

public final class NetworkAdControllerFactory implements ObjectProvider {
    public final Provider2<Context> context;
    public final Provider2<ClientInfo> clientInfo;
    public final Provider2<NetworkClient> client;
    public final Provider2<EventReporter> eventReporter;
    public final Provider2<zzawv> settings;

    public NetworkAdControllerFactory(Provider2<Context> context, Provider2<NetworkClient> networkClientProvider, Provider2<zzawv> settingsProvider, Provider2<ClientInfo> clientInfoProvider, Provider2<EventReporter> eventReporterProvider) {
        this.context = context;
        this.client = networkClientProvider;
        this.settings = settingsProvider;
        this.clientInfo = clientInfoProvider;
        this.eventReporter = eventReporterProvider;
    }

    public static NetworkAdControllerFactory create(Provider2<Context> context, Provider2<NetworkClient> networkClientProvider, Provider2<zzawv> settingsProvider, Provider2<ClientInfo> clientInfoProvider, Provider2<EventReporter> eventReporterProvider) {
        return new NetworkAdControllerFactory(context, networkClientProvider, settingsProvider, clientInfoProvider, eventReporterProvider);
    }

    @Override
    public final Object get() {
        // There is no caching: each call reads every provider again and returns a separate
        // controller.
        return new NetworkAdController(this.context.get(), this.client.get(), this.settings.get(), this.clientInfo.get(), this.eventReporter.get());
    }
}
