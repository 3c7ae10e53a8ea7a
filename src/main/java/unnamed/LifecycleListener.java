/*
 * Callback contract with a single method, onStop, taking no arguments and returning nothing.
 */
package unnamed;

public interface LifecycleListener {
    void onStop();
}
