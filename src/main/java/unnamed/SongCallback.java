package unnamed;

/**
 * Receives the outcome of a song operation as one SongResult.
 */
public interface SongCallback {
    void onResult(SongResult result);
}
