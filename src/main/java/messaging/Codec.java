package messaging;

/**
 * The codec of a channel. Messages stay objects here, as the Dart side is a stand-in (see
 * Messenger), so it names the encoding and does none.
 */
public final class Codec {
}
