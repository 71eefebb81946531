/*
 * An immutable holder of one tracker, kept as a plain Object.
 */
package hls;

public final class TrackerOwner {
    public final Object tracker;

    public TrackerOwner(Object tracker) {
        this.tracker = tracker;
    }
}
