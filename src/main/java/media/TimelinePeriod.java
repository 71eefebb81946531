/*
 * A mutable uid and start offset, so one instance can be refilled by MediaTimeline.getPeriodByUid.
 */
package media;

public final class TimelinePeriod {
    public Object uid;
    /** Where the period starts in its window. */
    public long positionInWindowUs;

    public TimelinePeriod(Object uid, long positionInWindowUs) {
        this.uid = uid;
        this.positionInWindowUs = positionInWindowUs;
    }
}
