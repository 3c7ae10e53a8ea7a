package unnamed;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty1;

/**
 * The forms of Kotlin's kotlin.jvm.internal.Reflection that the Java files call: the static
 * class lookup and the factory (held as a and factory) that registers property references.
 */
public final class Reflection {
    public static final Reflection a = new Reflection();
    public static final Reflection factory = a;

    public static KClass a(Class<?> type) {
        return getOrCreateKotlinClass(type);
    }

    public static KClass getOrCreateKotlinClass(Class<?> type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }

    public KProperty1 a(PropertyReference1 reference) {
        return property1(reference);
    }

    public KProperty1 property1(PropertyReference1 reference) {
        return kotlin.jvm.internal.Reflection.property1(reference);
    }
}
