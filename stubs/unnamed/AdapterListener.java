package unnamed;

/** Stand-in for an ads SDK internal. */
public class AdapterListener implements SongCallback {
    @Override
    public void onResult(SongResult result) {}

}
