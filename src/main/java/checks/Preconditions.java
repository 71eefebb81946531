/*
 * Static checks that throw IllegalStateException or IllegalArgumentException, with no message,
 * when the condition is false; a true condition returns quietly.
 */
package checks;

/** State and argument checks; an instance also serves as a fragment operation. */
public class Preconditions {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
