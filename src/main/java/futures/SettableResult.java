/*
 * A one-shot result whose value moves once from a private marker to the outcome. set, setFuture
 * and cancel all end in set, which wins only for the first caller; later calls return false.
 * Waiters block on this object's monitor, and listeners added before completion are run, outside
 * the lock, by the thread that completes it.
 */
package futures;

import concurrent.PendingResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A result completed once, by set, by following another result, or by cancel. Until then value is
 * unset; a value that is an ExecutionException makes get() throw it.
 */
public final class SettableResult<V> implements PendingResult<V> {
    /**
     * A private marker for not yet done, so that null can be a real result.
     */
    private static final Object NOT_SET = new Object();
    /**
     * Volatile so isDone and isCancelled see completion without taking the lock.
     */
    public volatile Object value = NOT_SET;
    private final List<Runnable> listeners = new ArrayList<>();

    public boolean set(Object result) {
        List<Runnable> toRun;
        synchronized (this) {
            // The first completion wins; anything later is ignored and reported as false.
            if (value != NOT_SET) {
                return false;
            }
            value = result;
            // Wakes every thread blocked in get.
            notifyAll();
            // Copying and clearing under the lock, then running after it, keeps listeners from
            // running while the monitor is held and runs each of them once.
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        toRun.forEach(Runnable::run);
        return true;
    }

    /** Completes as future does, once it is done. */
    public void setFuture(PendingResult future) {
        // Runs on the thread that completes future. A cancelled source cancels this result; a
        // failure is stored as its ExecutionException, so get rethrows it.
        future.addListener(() -> {
            if (future.isCancelled()) {
                cancel(false);
                return;
            }
            try {
                set(future.get());
            } catch (ExecutionException e) {
                set(e);
            } catch (InterruptedException e) {
                // Restores the thread's interrupt flag, which catching the exception cleared.
                Thread.currentThread().interrupt();
            }
        }, Runnable::run);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Stores a Cancellation as the value; a result already done is left alone and false is
        // returned.
        return set(new Cancellation());
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (value == NOT_SET) {
                // Wrapped when queued, so the listener still runs on its own executor when set
                // fires.
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        // Already done, so it runs at once. The check sits under the lock, so a concurrent set
        // can't slip between checking and queuing, and no listener is lost.
        executor.execute(listener);
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancellation;
    }

    @Override
    public boolean isDone() {
        return value != NOT_SET;
    }

    @Override
    public synchronized V get() throws InterruptedException, ExecutionException {
        // The loop guards against spurious wakeups; wait releases the monitor so set can get in.
        while (value == NOT_SET) {
            wait();
        }
        return result();
    }

    @Override
    public synchronized V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (value == NOT_SET) {
            // The deadline stays fixed and the time left is computed again on each pass. Example:
            // a 2 s timeout woken after 0.5 s waits at most 1.5 s more.
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    /**
     * Turns the stored value into the outcome: a Cancellation throws CancellationException, an
     * ExecutionException is rethrown, and anything else is cast to V unchecked.
     */
    private V result() throws ExecutionException {
        if (value instanceof Cancellation) {
            throw new CancellationException();
        }
        if (value instanceof ExecutionException) {
            throw (ExecutionException) value;
        }
        return (V) value;
    }
}
