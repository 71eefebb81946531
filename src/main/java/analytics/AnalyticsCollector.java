/*
 * Makes event times from the boot-time clock and sends events on to every listener of its
 * ListenerSet; the event time itself is not passed on.
 */
package analytics;

import android.os.SystemClock;

import player.ListenerSet;

/** Stamps analytics events with the time and hands them to its listeners. */
public final class AnalyticsCollector extends ListenerSet {
    public EventTime currentEventTime() {
        return new EventTime(SystemClock.elapsedRealtime());
    }

    public void sendEvent(EventTime eventTime, int eventId, Object event) {
        sendEvent(eventId, event);
    }
}
