/*
 * Immutable values from a FLAC stream's info block; SyncSearcher multiplies a fixed-block frame
 * number by blockSize to get the frame's first sample.
 */
package extractor;

/** What the stream info of a FLAC stream tells a seeker. */
public final class SeekMap {
    /** Samples in each frame of a fixed-block stream. */
    public final int blockSize;
    public final int minFrameSize;
    public final long totalSamples;

    public SeekMap(int blockSize, int minFrameSize, long totalSamples) {
        this.blockSize = blockSize;
        this.minFrameSize = minFrameSize;
        this.totalSamples = totalSamples;
    }
}
