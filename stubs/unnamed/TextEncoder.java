package unnamed;

/** Stand-in for a ZXing Data Matrix encoder internal (package-private in com.google.zxing:core). */
public class TextEncoder implements Encoder {
    @Override
    public void encode(EncoderContext context) {}
}
