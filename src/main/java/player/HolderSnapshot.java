/*
 * A mutable pairing of one media source with its latest timeline.
 */
package player;

import media.MediaTimeline;

/** One media source of the player and its current timeline. */
public final class HolderSnapshot {
    public MediaTimeline timeline;
}
