/*
 * A checked exception with a message; PlaybackLoop.deliver passes it on from a message's target.
 */
package player;

/** A failure while playing. */
public class PlaybackFailure extends Exception {
    public PlaybackFailure(String message) {
        super(message);
    }
}
