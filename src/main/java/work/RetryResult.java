package work;

/** The outcome of a work that asks to be run again. */
public final class RetryResult {
}
