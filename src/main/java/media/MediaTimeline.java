/*
 * A timeline fixed at construction to its periods, kept in order in a fixed-size list backed by
 * the argument array.
 */
package media;

import java.util.Arrays;
import java.util.List;

/** A timeline of periods. */
public class MediaTimeline {
    public final List<TimelinePeriod> periods;

    public MediaTimeline(TimelinePeriod... periods) {
        this.periods = Arrays.asList(periods);
    }

    public boolean isEmpty() {
        return periods.isEmpty();
    }

    /** Fills out from the period with that uid. */
    public TimelinePeriod getPeriodByUid(Object uid, TimelinePeriod out) {
        // Copies the first period whose uid equals uid into out and returns out, so a caller can
        // reuse one object; with no match out comes back unchanged. Each period needs a non-null
        // uid, as equals is called on it.
        for (TimelinePeriod period : periods) {
            if (period.uid.equals(uid)) {
                out.uid = period.uid;
                out.positionInWindowUs = period.positionInWindowUs;
                break;
            }
        }
        return out;
    }
}
