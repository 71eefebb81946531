/*
 * An immutable pair of an event id and its value, as handed to each listener.
 */
package player;

public final class ListenerNotification {
    public final int what;
    public final Object value;

    public ListenerNotification(int what, Object value) {
        this.what = what;
        this.value = value;
    }
}
