package unnamed;

/** Stand-in for ZXing's Data Matrix HighLevelEncoder look-ahead (package-private in zxing core). */
public final class HighLevelEncoder {
    private HighLevelEncoder() {}

    public static int lookAheadTest(CharSequence msg, int startpos, int currentMode) { return currentMode; }
}
