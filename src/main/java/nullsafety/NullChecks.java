/*
 * Three null checks that differ only in message: checkParameter(null, "id") says "Parameter id is
 * null", checkExpression gives the expression followed by "must not be null", and checkNotNull
 * says "Value is null".
 */
package nullsafety;

/** Each check throws a NullPointerException that names what was null. */
public final class NullChecks {
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter " + name + " is null");
        }
    }

    public static void checkExpression(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Value is null");
        }
    }
}
