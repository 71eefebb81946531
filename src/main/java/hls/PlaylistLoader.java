/*
 * An immutable holder of the TrackerHolder that the playlist loader works with.
 */
package hls;

import tracking.TrackerHolder;

public final class PlaylistLoader {
    public final TrackerHolder holder;

    public PlaylistLoader(TrackerHolder holder) {
        this.holder = holder;
    }
}
