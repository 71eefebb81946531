/*
 * Drives DeferredAction through kinds 16 and 20 to 24: a delayed profile install and its absence,
 * cancellation passed to a future, a timeout stopping work, state sent to listeners, foreground
 * info and constraint worker results. Robolectric's paused main looper lets the profile tests move
 * virtual time with idleFor instead of sleeping.
 */
package app.render;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import concurrent.PendingResult;

import constraint.StateTracker;

import futures.SettableResult;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import listeners.StateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scheduling.TimeoutTracker;

import support.StartToken;
import support.WorkRunner;
import support.WorkStarter;

import work.RetryResult;

import workrunner.ForegroundTask;

@RunWith(RobolectricTestRunner.class)
public class WorkTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds and runs the action at once, so anything it does synchronously is done before the
     * next assertion.
     */
    private static void run(Object arg1, int kind, Object arg2) {
        new DeferredAction(arg1, kind, arg2).run();
    }

    @Test
    public void profileInstallsAfterDelay() throws Exception {
        File installed = new File(context.getCodeCacheDir(), "baseline.prof");
        run(new ProfileInstallerInitializer(), 16, context);
        // The two idle steps bracket the install: after 4999 ms of virtual time no file exists,
        // and after 5999 ms in all it holds 4 bytes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertFalse(installed.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(4, installed.length());
    }

    @Test
    public void noProfileInstallsNothing() {
        // The wrapper returns the system's assets instead of the app's, so no profile is found to
        // copy.
        run(new ProfileInstallerInitializer(), 16, new ContextWrapper(context) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        });
        // 6000 ms passes the 5999 ms at which the first test already saw the file, so an absent
        // file here is not just a pending install.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertFalse(new File(context.getCodeCacheDir(), "baseline.prof").exists());
    }

    @Test
    public void cancelledRunnerCancelsFuture() {
        WorkRunner runner = new WorkRunner();
        SettableResult future = new SettableResult();
        // While runner.result is still live the future stays pending; only the run after
        // cancelling it passes the cancellation on.
        run(runner, 20, future);
        assertFalse(future.isDone());
        runner.result.cancel(true);
        run(runner, 20, future);
        assertTrue(future.isCancelled());
    }

    @Test
    public void timeoutStopsWork() {
        List<Object> stopped = new ArrayList<>();
        StartToken token = new StartToken("sync");
        WorkStarter starter = (stoppedToken, reason) -> stopped.add(List.of(stoppedToken, reason));
        run(new TimeoutTracker(starter), 21, token);
        // The starter is called exactly once, with the same token and reason 3.
        assertEquals(List.of(List.of(token, 3)), stopped);
    }

    @Test
    public void listenersGetCurrentState() {
        List<Object> states = new ArrayList<>();
        StateTracker tracker = new StateTracker();
        // The action is built before currentState is set, so both listeners get the state at run
        // time, not at construction.
        DeferredAction action = new DeferredAction(List.<StateListener>of(states::add, states::add), 22, tracker);
        tracker.currentState = "charging";
        action.run();
        assertEquals(List.of("charging", "charging"), states);
    }

    @Test
    public void foregroundInfoFollowsWorker() throws Exception {
        SettableResult info = new SettableResult();
        ForegroundTask task = new ForegroundTask(new ListenableWorker(context) {
            @Override
            public PendingResult getForegroundInfoAsync() {
                return info;
            }
        });
        SettableResult result = new SettableResult();
        // The result stays pending until the worker's foreground info future is set, then takes
        // its value.
        run(task, 23, result);
        assertFalse(result.isDone());
        info.set("notification");
        assertEquals("notification", result.get());

        // With the task's own future cancelled, a fresh run cancels the result it is given.
        task.future.cancel(true);
        SettableResult cancelled = new SettableResult();
        run(task, 23, cancelled);
        assertTrue(cancelled.isCancelled());
    }

    @Test
    public void constraintWorkerRetriesOrFollows() throws Exception {
        ConstraintTrackingWorker retrying = new ConstraintTrackingWorker();
        // With F set, G holds a RetryResult although the passed future is never completed.
        retrying.F = true;
        run(retrying, 24, new SettableResult());
        assertTrue(retrying.G.get() instanceof RetryResult);

        ConstraintTrackingWorker following = new ConstraintTrackingWorker();
        SettableResult inner = new SettableResult();
        run(following, 24, inner);
        // inner is set only after the run, so G follows a value that arrives later, not one copied
        // at run time.
        inner.set("done");
        assertEquals("done", following.G.get());
    }
}
