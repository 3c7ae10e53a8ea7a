package unnamed;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

/** Stand-in for a ZXing Data Matrix encoder internal (package-private in com.google.zxing:core). */
public class EncodingState {
    public final StringBuilder codewords = new StringBuilder();
    public String message;
    public int newEncoding = -1;
    public int position;
    public SymbolInfo symbolInfo;

    public int getCodewordCount() { return codewords.length(); }
    public char getCurrentChar() { return message.charAt(position); }
    /**
     * This stub always returns false, unlike ZXing, which compares the position with the message
     * length.
     */
    public boolean hasMoreCharacters() { return false; }
    public void updateSymbolInfo(int length) {}
}
