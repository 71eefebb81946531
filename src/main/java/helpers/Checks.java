/*
 * Throws NullPointerException through Objects.requireNonNull when given null; otherwise returns.
 */
package helpers;

import java.util.Objects;

public final class Checks {
    public static void verify(Object value) {
        Objects.requireNonNull(value);
    }
}
