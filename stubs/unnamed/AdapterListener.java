package unnamed;

/** Stand-in for an ads SDK internal. */
public class AdapterListener implements AdapterResultListener {
    @Override
    public void onResult(AdapterResult result) {}

}
