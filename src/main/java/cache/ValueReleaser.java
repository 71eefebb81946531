package cache;

import util.Consumer;

/** Told each value that an ordered lookup's append replaces. */
public interface ValueReleaser<T> extends Consumer<T> {
}
