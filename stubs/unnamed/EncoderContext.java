package unnamed;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

/** Stand-in for a ZXing Data Matrix encoder internal (package-private in com.google.zxing:core). */
public class EncoderContext {
    public final StringBuilder codewords = new StringBuilder();
    public Dimension maxSize;
    public Dimension minSize;
    public int newEncoding = -1;
    public int pos;
    public SymbolShapeHint shape;
    public SymbolInfo symbolInfo;

    public EncoderContext(String message) {}
    public int getCodewordCount() { return codewords.length(); }
    public StringBuilder getCodewords() { return codewords; }
    /**
     * This stub always returns false, unlike ZXing, which compares pos with the message length.
     */
    public boolean hasMoreCharacters() { return false; }
    public void setSkipAtEnd(int count) {}
    public void updateSymbolInfo() {}
}
