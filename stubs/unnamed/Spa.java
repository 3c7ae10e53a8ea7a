package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for an ads SDK internal (its protobuf-lite message base). */
public abstract class Spa<T, U> {
    public static final Map<Class<?>, Object> zzhkf = new ConcurrentHashMap<>();
    public abstract Object a(int p0, Object p1, Object p2);
    public static Object a(Object p0, String p1, Object[] p2) { return null; }
    public static class a<T, U> {
        public a(T p0) {}
    }
    public static class c<T> extends Fqa<T> {
        public c(T p0) {}
    }
}
