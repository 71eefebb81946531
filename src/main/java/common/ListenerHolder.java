/*
 * An immutable holder of one listener, kept as a plain Object.
 */
package common;

public final class ListenerHolder {
    public final Object listener;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
