package unnamed;

/** Stand-in for a ZXing Data Matrix encoder internal (package-private in com.google.zxing:core). */
public class DefaultPlacement {
    public final int numrows;
    public final int numcols;
    public final byte[] bits;

    public DefaultPlacement(CharSequence codewords, int numcols, int numrows) {
        this.numcols = numcols;
        this.numrows = numrows;
        // ZXing fills this array with -1, but here it stays zero.
        this.bits = new byte[numcols * numrows];
    }
    /**
     * This stub always returns false, whereas ZXing reports whether that module is already placed.
     */
    public boolean hasBit(int col, int row) { return false; }
    public void setBit(int col, int row, boolean bit) {}
    public void module(int row, int col, int pos, int bit) {}
    public void utah(int row, int col, int pos) {}
}
