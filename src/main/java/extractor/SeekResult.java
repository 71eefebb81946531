/*
 * Lets callers ask an extractor's result for the duration and whether seeking works.
 */
package extractor;

/** What an extractor found out about seeking in its stream. */
public interface SeekResult {
    long getDurationUs();

    boolean isSeekable();
}
