package scheduling;

/** Stops works that run too long, through its launcher. */
public final class TimeoutTracker {
    public final Object launcher;

    public TimeoutTracker(Object launcher) {
        this.launcher = launcher;
    }
}
