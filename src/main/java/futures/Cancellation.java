package futures;

/** The value of a SettableResult that was cancelled. */
public final class Cancellation {
}
