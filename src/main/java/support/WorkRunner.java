package support;

import futures.SettableResult;

/** Runs one work; result completes with its outcome. */
public final class WorkRunner {
    public final SettableResult result = new SettableResult();
}
