/*
 * An immutable record pairing a string value with the EventTime it was stamped at and an int type
 * code.
 */
package analytics;

public final class StringEvent {
    public final EventTime eventTime;
    public final String value;
    public final int type;

    public StringEvent(EventTime eventTime, String value, int type) {
        this.eventTime = eventTime;
        this.value = value;
        this.type = type;
    }
}
