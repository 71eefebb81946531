/*
 * An immutable holder of the target object that events are forwarded to.
 */
package common;

/** Forwards events to its target. */
public final class EventForwarder {
    public final Object target;

    public EventForwarder(Object target) {
        this.target = target;
    }
}
