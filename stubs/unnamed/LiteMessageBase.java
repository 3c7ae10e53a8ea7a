package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for an ads SDK internal (its protobuf-lite message base). */
public abstract class LiteMessageBase<T, U> {
    public static final Map<Class<?>, Object> defaultInstances = new ConcurrentHashMap<>();
    public abstract Object dynamicMethod(int p0, Object p1, Object p2);
    /**
     * Returns null here, whereas protobuf-lite builds message info from these arguments.
     */
    public static Object newMessageInfo(Object p0, String p1, Object[] p2) { return null; }
    public static class Builder<T, U> {
        public Builder(T p0) {}
    }
    public static class DefaultParser<T> extends MessageParser<T> {
        public DefaultParser(T p0) {}
    }
}
