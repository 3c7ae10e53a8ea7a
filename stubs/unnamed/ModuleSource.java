package unnamed;

import java.util.Set;

/** Stand-in for an ads SDK internal. */
public class ModuleSource {
    public Object entries;
    public Set<KeyEntry<ImpressionListener>> impressionListeners;
    public Set<KeyEntry<ModuleData>> keyEntries;
    public Set<AppBindingPolicy<AdEventListener>> listenerBindings;
    public Set<ListenerPair<AdEventListener>> listeners;
}
