/*
 * Builds a new ReadyGate on each get from fresh values of its three providers, fetched in
 * settings, timer, callback order; create is a static shorthand for the constructor.
 */
package unnamed;

public final class ReadyGateFactory implements ObjectProvider {
    public final Provider2<GateSettings> settingsProvider;
    public final Provider2<GateTimer> timerProvider;
    public final Provider2<GateCallback> callbackProvider;

    public ReadyGateFactory(Provider2<GateSettings> provider2, Provider2<GateTimer> provider22, Provider2<GateCallback> provider23) {
        this.settingsProvider = provider2;
        this.timerProvider = provider22;
        this.callbackProvider = provider23;
    }

    @Override
    public final Object get() {
        // The providers are queried on every call, so whether the gate's dependencies are shared
        // is up to them.
        return new ReadyGate(this.settingsProvider.get(), this.timerProvider.get(), this.callbackProvider.get());
    }

    public static ReadyGateFactory create(Provider2<GateSettings> provider2, Provider2<GateTimer> provider22, Provider2<GateCallback> provider23) {
        return new ReadyGateFactory(provider2, provider22, provider23);
    }
}
