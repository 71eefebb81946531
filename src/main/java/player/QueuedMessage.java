package player;

/** A message and the target it goes to. */
public final class QueuedMessage {
    /** Takes the messages sent to it. */
    public interface Target {
        void handleMessage(Object payload) throws PlaybackFailure;
    }

    public final Target target;
    public final Object payload;

    public QueuedMessage(Target target, Object payload) {
        this.target = target;
        this.payload = payload;
    }
}
