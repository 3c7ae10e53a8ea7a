package unnamed;

/**
 * Receives the outcome of an ad adapter as one AdapterResult.
 */
public interface AdapterResultListener {
    void onResult(AdapterResult result);
}
