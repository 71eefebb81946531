/*
 * An immutable record pairing an exception with the EventTime it was stamped at and an int type
 * code.
 */
package analytics;

public final class ErrorEvent {
    public final EventTime eventTime;
    public final Exception error;
    public final int type;

    public ErrorEvent(EventTime eventTime, Exception error, int type) {
        this.eventTime = eventTime;
        this.error = error;
        this.type = type;
    }
}
