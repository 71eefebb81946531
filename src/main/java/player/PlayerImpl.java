/*
 * Keeps the player's current PlaybackState together with fields for pending acknowledgements,
 * discontinuity and masking, its media holders, and where analytics and listener events go.
 * updatePlaybackInfo replaces the current state with the one given, after stamping the
 * discontinuity position on it.
 */
package player;

import analytics.AnalyticsCollector;

import java.util.ArrayList;
import java.util.List;

import media.TimelinePeriod;

/** The player's state that playback updates are applied to. */
public class PlayerImpl {
    public int pendingAcks;
    public int pendingReason;
    public boolean pendingDiscontinuity;
    public PlaybackState playbackInfo;
    public int maskingIndex;
    public long maskingPositionMs;
    public final List<HolderSnapshot> holders = new ArrayList<>();
    public final TimelinePeriod period = new TimelinePeriod(null, 0);
    public final AnalyticsCollector analytics = new AnalyticsCollector();
    public final ListenerSet listeners = new ListenerSet();

    public PlayerImpl(PlaybackState playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    /** Makes info the playback info; on a discontinuity it keeps positionUs as where that happened. */
    public void updatePlaybackInfo(PlaybackState info, int timelineChangeReason, boolean discontinuity, int discontinuityReason, long positionUs, int mediaItemTransition, boolean repeat) {
        if (discontinuity) {
            // Written before the swap, so the new state carries it; without a discontinuity the
            // field keeps whatever value info already held.
            info.discontinuityPositionUs = positionUs;
        }
        playbackInfo = info;
    }
}
