/*
 * Keeps the last known state of one constraint in a mutable field.
 */
package constraint;

/** Tracks the state of one constraint. */
public final class StateTracker {
    public Object currentState;
}
