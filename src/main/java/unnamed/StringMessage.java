/*
 * Single-string message type built on the Spa base. The default instance is registered in
 * Spa.zzhkf at class load, and a(i, ...) answers seven numbered requests from the base, including
 * new instances, a builder, the default and the parser. The parser is created once, lazily, with
 * double-checked locking on the volatile PARSER.
 */
package unnamed;

public final class StringMessage extends Spa<StringMessage, StringMessage.Builder> implements zqa {
  public static final StringMessage DEFAULT_INSTANCE;
  public static volatile Fqa<StringMessage> PARSER = null;
  public int bitField;

  public String zzen;

  static {
    StringMessage instance = new StringMessage();
    DEFAULT_INSTANCE = instance;
    Spa.zzhkf.put(StringMessage.class, instance);
  }

  public StringMessage(){
    zzen = "";
    bitField = 0;
  }

  public static void setValue(StringMessage message, String str) {
    if (str == null) {
      throw new NullPointerException();
    }
    // Bit 0 of bitField marks zzen as set; null is rejected before anything changes.
    message.bitField |= 1;
    message.zzen = str;
  }

  @Override
  public final Object a(int i, Object obj, Object obj2) {
    // i is looked up at YS.a[i - 1], so i of 0 throws ArrayIndexOutOfBoundsException; mapped
    // values outside 1 to 7 fall to the default.
    switch (YS.a[i - 1]) {
      case 1:
        return new StringMessage();
      case 2:
        return new Builder(null);
      case 3:
        return Spa.a(DEFAULT_INSTANCE, "", new Object[]{"", "zzen"});
      case 4:
        return DEFAULT_INSTANCE;
      case 5:
        Fqa parser = PARSER;
        if (parser == null) {
          synchronized (StringMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new Spa.c<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case 6:
        return (byte) 1;
      case 7:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends Spa.a<StringMessage, StringMessage.Builder> implements zqa {
    public Builder() {
      super(StringMessage.DEFAULT_INSTANCE);
    }

    public Builder(YS ignored) {
      super(StringMessage.DEFAULT_INSTANCE);
    }
  }
}
