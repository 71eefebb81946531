package video;

/** Listens to a video renderer's events. */
public interface VideoEventListener {
}
