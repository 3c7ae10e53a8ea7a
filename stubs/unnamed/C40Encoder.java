package unnamed;

/** Stand-in for a ZXing Data Matrix encoder internal (package-private in com.google.zxing:core). */
public class C40Encoder implements Encoder {
    @Override
    public void encode(EncoderContext context) {}
}
