package windowtracker;

import util.Consumer;

/** Hands each new window layout to its callback. */
public final class LayoutCallback {
    public final Consumer callback;

    public LayoutCallback(Consumer callback) {
        this.callback = callback;
    }
}
