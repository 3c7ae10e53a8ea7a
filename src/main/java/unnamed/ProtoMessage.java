/*
 * Message type with a timestamp, a name and a data byte sequence, plus a bit field recording
 * presence. dynamicMethod maps a request number, shifted to zero-based, through the YS.a table to
 * one of seven cases: a new instance, a builder, message info, the shared default instance, the
 * shared parser, a constant byte, or null. The static block registers the default instance when
 * the class loads.
 */
package unnamed;

public final class ProtoMessage extends LiteMessageBase<ProtoMessage, ProtoMessage.Builder> implements LiteMessageOrBuilder {
   /**
    * Shared instance returned by case 4 and used as the builder's base.
    */
   public static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
   /**
    * volatile is what makes the double-checked locking in case 5 safe to publish.
    */
   public static volatile MessageParser<ProtoMessage> parser;
   /**
    * Bit 0 records whether timestamp was set.
    */
   public int bitField;
   public long timestamp;
   public String name = "";
   public ByteSequence data = ByteSequence.EMPTY;

   static {
      // Registration runs once at class initialisation, so the default instance is registered
      // before any dynamicMethod call.
      LiteMessageBase.defaultInstances.put(ProtoMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // method is one-based: 1 reads YS.a[0], and the entry found there selects the case.
      switch(YS.a[method - 1]) {
      case 1:
         return new ProtoMessage();
      case 2:
         return new ProtoMessage.Builder((YS)null);
      case 3:
         Object[] fields = new Object[]{"", "", "", ""};
         return LiteMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", fields);
      case 4:
         return DEFAULT_INSTANCE;
      case 5:
         // Lazily creates the shared parser with double-checked locking.
         MessageParser<ProtoMessage> result = parser;
         if (result == null) {
            synchronized(ProtoMessage.class) {
               // The field is read again under the lock, so two racing threads still create only
               // one parser.
               result = parser;
               if (result == null) {
                  result = new LiteMessageBase.DefaultParser<>(DEFAULT_INSTANCE);
                  parser = result;
               }
            }
         }

         return result;
      case 6:
         return (byte)1;
      case 7:
         return null;
      default:
         // Any table entry other than 1 through 7 throws.
         throw new UnsupportedOperationException();
      }
   }

   public final boolean hasTimestamp() {
      // Only bit 0 matters here; the stored timestamp is returned by getTimestamp whether or not
      // the bit is set.
      return (this.bitField & 1) != 0;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   public static final class Builder extends LiteMessageBase.Builder<ProtoMessage, ProtoMessage.Builder> implements LiteMessageOrBuilder {
      /**
       * The argument is ignored; the builder always starts from the default instance.
       */
      public Builder(YS ignored) {
         super(ProtoMessage.DEFAULT_INSTANCE);
      }
   }
}
