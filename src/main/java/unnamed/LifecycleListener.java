package unnamed;

public interface LifecycleListener {
    void onLifecycleEvent();
}
