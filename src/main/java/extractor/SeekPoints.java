/*
 * A SeekResult that reports only a duration in microseconds; isSeekable is always false, whatever
 * duration it was given.
 */
package extractor;

/** The seek result of a stream that can't seek. */
public final class SeekPoints implements SeekResult {
    private final long durationUs;

    public SeekPoints(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }
}
