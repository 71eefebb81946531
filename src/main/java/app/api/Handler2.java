package app.api;

/** Takes what comes back on a channel. */
public interface Handler2 {
}
