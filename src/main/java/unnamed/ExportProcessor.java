package unnamed;

/** Receives loading and progress updates from long-running work. */
public interface ExportProcessor {
    void setLoading(boolean loading);

    void setProgress2(int value);
}
