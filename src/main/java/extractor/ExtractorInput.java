/*
 * Serves a byte array through peek calls. The read position is always 0, so every peek counts from
 * the start of the array, and resetPeekPosition rewinds peeking to the first byte.
 */
package extractor;

import java.io.EOFException;

/**
 * A stream held in memory. Peeks read ahead of the read position without moving it, from the peek
 * position on.
 */
public final class ExtractorInput {
    private final byte[] data;
    private final int position;
    private int peekPosition;

    public ExtractorInput(byte[] data) {
        this.data = data;
        this.position = 0;
    }

    public long getPosition() {
        return position;
    }

    public long getPeekPosition() {
        return peekPosition;
    }

    public long getLength() {
        return data.length;
    }

    public void advancePeekPosition(int length) {
        // No bounds check: the peek position may pass the end, after which peek returns -1 and
        // peekFully throws.
        peekPosition += length;
    }

    public void resetPeekPosition() {
        peekPosition = position;
    }

    public void peekFully(byte[] target, int offset, int length) throws EOFException {
        // Checks first, so a short stream throws EOFException without copying or moving the peek
        // position.
        if (peekPosition + length > data.length) {
            throw new EOFException();
        }
        System.arraycopy(data, peekPosition, target, offset, length);
        peekPosition += length;
    }

    /** Peeks up to length bytes; returns how many, or -1 at the end of the stream. */
    public int peek(byte[] target, int offset, int length) {
        if (peekPosition >= data.length) {
            return -1;
        }
        // Example: 10 bytes, peek position 7 and length 5 copies 3 bytes and returns 3; the next
        // call returns -1.
        int count = Math.min(length, data.length - peekPosition);
        System.arraycopy(data, peekPosition, target, offset, count);
        peekPosition += count;
        return count;
    }
}
