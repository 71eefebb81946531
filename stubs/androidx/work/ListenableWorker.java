// Stand-in for AndroidX WorkManager's worker base class: the host's scheduler that runs workers
// can't run here, so this keeps the worker's context and its foreground info call.
package androidx.work;

import android.content.Context;

import concurrent.PendingResult;

import futures.SettableResult;

import java.util.concurrent.ExecutionException;

public abstract class ListenableWorker {
    private final Context context;

    /**
     * AndroidX's constructor also takes WorkerParameters; this one takes only a context.
     */
    protected ListenableWorker(Context context) {
        this.context = context;
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    /** A worker that runs in the foreground overrides this; the others have no foreground info. */
    public PendingResult getForegroundInfoAsync() {
        SettableResult result = new SettableResult();
        result.set(new ExecutionException(new IllegalStateException("No foreground info for " + getClass().getName())));
        return result;
    }
}
