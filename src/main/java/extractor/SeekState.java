/*
 * A mutable slot that SyncSearcher.checkFrameHeader writes only when a header passes.
 */
package extractor;

/** The first sample of the frame whose header was last checked. */
public final class SeekState {
    public long sampleNumber;
}
