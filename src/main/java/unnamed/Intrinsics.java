package unnamed;

import java.util.Objects;

/**
 * The forms of Kotlin's null checks (kotlin.jvm.internal.Intrinsics) that the Java files call,
 * under the short names they use.
 */
public final class Intrinsics {

    private Intrinsics() {}

    /** A value that Kotlin typed as non-null was null. */
    public static void a() {
        throwNpe();
    }

    /** A non-null parameter received null. */
    public static void a(String paramName) {
        throwParameterIsNullException(paramName);
    }

    public static void a(Object value, String expression) {
        checkExpressionValueIsNotNull(value, expression);
    }

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }

    public static String stringPlus(String self, Object other) {
        return self + other;
    }

    public static void throwNpe() {
        throw new NullPointerException();
    }

    public static void throwParameterIsNullException(String paramName) {
        throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
    }
}
