package unnamed;

/** Stand-in for an ads SDK internal. */
public class AdapterWrapper<T, U> {
    public NetworkAdapter adapter;
    public String adapterName;
    public Object listener;

    public AdapterWrapper(NetworkAdapter adapter, AdapterListener listener, String adapterName) {}
}
