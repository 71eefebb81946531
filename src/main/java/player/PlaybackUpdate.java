/*
 * The immutable result of pending operations: acks counts how many operations it acknowledges,
 * then a discontinuity flag with its int reason, and the PlaybackState they led to.
 */
package player;

/** Acknowledges pending operations and brings the playback state they led to. */
public final class PlaybackUpdate {
    public final int acks;
    public final boolean hasDiscontinuity;
    public final int discontinuityReason;
    public final PlaybackState info;

    public PlaybackUpdate(int acks, boolean hasDiscontinuity, int discontinuityReason, PlaybackState info) {
        this.acks = acks;
        this.hasDiscontinuity = hasDiscontinuity;
        this.discontinuityReason = discontinuityReason;
        this.info = info;
    }
}
