/*
 * Delivers a queued message by calling its target's handleMessage with the payload, on the calling
 * thread.
 */
package player;

/** The playback thread's loop. */
public final class PlaybackLoop {
    /** Hands the message to its target. */
    public static void deliver(QueuedMessage message) throws PlaybackFailure {
        message.target.handleMessage(message.payload);
    }
}
