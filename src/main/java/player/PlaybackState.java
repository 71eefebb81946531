/*
 * A timeline, the period being played and the requested start position, fixed at construction;
 * only discontinuityPositionUs can change, and PlayerImpl sets it when a discontinuity is
 * reported.
 */
package player;

import media.MediaTimeline;
import media.PeriodId;

public final class PlaybackState {
    public final MediaTimeline timeline;
    public final PeriodId periodId;
    public final long requestedPositionUs;
    public long discontinuityPositionUs;

    public PlaybackState(MediaTimeline timeline, PeriodId periodId, long requestedPositionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedPositionUs;
    }
}
