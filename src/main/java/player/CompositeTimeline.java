/*
 * Joins child timelines into one period list, with the children in argument order. Example:
 * children [a1, a2] and [b1] give [a1, a2, b1].
 */
package player;

import java.util.ArrayList;
import java.util.List;

import media.MediaTimeline;
import media.TimelinePeriod;

/** The periods of its child timelines, one after another. */
public final class CompositeTimeline extends MediaTimeline {
    public final MediaTimeline[] timelines;

    public CompositeTimeline(MediaTimeline... timelines) {
        super(periodsOf(timelines));
        this.timelines = timelines;
    }

    private static TimelinePeriod[] periodsOf(MediaTimeline[] timelines) {
        List<TimelinePeriod> periods = new ArrayList<>();
        for (MediaTimeline timeline : timelines) {
            // Adds the same TimelinePeriod objects, not copies, so a change to one shows in both
            // timelines.
            periods.addAll(timeline.periods);
        }
        return periods.toArray(new TimelinePeriod[0]);
    }
}
