// Stand-in for AndroidX WorkManager's constraint tracking worker: only the lock, flag and result
// that its deferred completion uses.
package androidx.work.impl.workers;

import futures.SettableResult;

/**
 * Unlike AndroidX's, this extends no ListenableWorker.
 */
public class ConstraintTrackingWorker {
    /** Guards F and G. */
    public final Object E = new Object();
    /** Set when the constraints stopped holding. */
    public volatile boolean F;
    public final SettableResult G = new SettableResult();
}
