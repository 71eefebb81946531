package tracking;

public final class TrackerHolder {
    public final Object owner;

    public TrackerHolder(Object owner) {
        this.owner = owner;
    }
}
