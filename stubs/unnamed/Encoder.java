package unnamed;

/** Stand-in for a ZXing Data Matrix encoder internal (package-private in com.google.zxing:core). */
public interface Encoder {
    void encode(EncoderContext context);
}
