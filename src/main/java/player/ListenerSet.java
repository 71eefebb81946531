/*
 * Delivers each event to its listeners in the order they were added, making a fresh
 * ListenerNotification for each listener; with no listeners nothing happens.
 */
package player;

import java.util.ArrayList;
import java.util.List;

import util.Consumer;

/** Listeners that each get every event, as a ListenerNotification of its id and value. */
public class ListenerSet {
    public final List<Consumer<ListenerNotification>> listeners = new ArrayList<>();

    public void sendEvent(int eventId, Object event) {
        for (Consumer<ListenerNotification> listener : listeners) {
            listener.accept(new ListenerNotification(eventId, event));
        }
    }
}
