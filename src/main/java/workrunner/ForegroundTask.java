package workrunner;

import androidx.work.ListenableWorker;

import futures.SettableResult;

/** Brings a worker to the foreground unless future was cancelled. */
public final class ForegroundTask {
    public final SettableResult future = new SettableResult();
    public final ListenableWorker worker;

    public ForegroundTask(ListenableWorker worker) {
        this.worker = worker;
    }
}
