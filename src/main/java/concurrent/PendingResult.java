/*
 * A Future whose listener is run on the given executor once the result is done.
 */
package concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A Future that runs a listener once it is done. */
public interface PendingResult<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
