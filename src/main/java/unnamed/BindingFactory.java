/*
 * Hands out the WebEngineController held by a SettingsModule, either through the static provide()
 * or through get(). Both read the module's field at call time and throw if it is null.
 */
package unnamed;

public final class BindingFactory implements ObjectProvider {
    public final SettingsModule module;

    public BindingFactory(SettingsModule module) {
        this.module = module;
    }

    public static WebEngineController provide(SettingsModule module) {
        WebEngineController controller = module.controller;
        Preconditions.checkNotNull(controller, "Cannot return null from a non-@Nullable @Provides method");
        return controller;
    }

    @Override
    public final Object get() {
        WebEngineController controller = this.module.controller;
        Preconditions.checkNotNull(controller, "Cannot return null from a non-@Nullable @Provides method");
        return controller;
    }
}
