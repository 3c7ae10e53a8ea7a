package unnamed;

/** Receives loading and progress updates from long-running work. */
public interface ProgressView {
    void setLoading(boolean loading);

    void onProgress(int value);
}
