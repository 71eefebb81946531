package app.render;

import static org.junit.Assert.*;

import android.graphics.Typeface;

import checks.Preconditions;

import database.ChangeObserver;
import database.ChangeTracker;
import database.MultiInstanceClient;
import database.ObserverEntry;

import fragments.OperationExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import strictmode.PolicyViolation;

import text.TypefaceApplier;

import util.ValueSource;

import windowlayout.LayoutInfo;

import windowtracker.LayoutCallback;

@RunWith(RobolectricTestRunner.class)
public class CallbackTest {
    private final List<Object> received = new ArrayList<>();

    private static void run(Object arg1, int kind, Object arg2) {
        new DeferredAction(arg1, kind, arg2).run();
    }

    @Test
    public void typefaceIsApplied() {
        run((TypefaceApplier) received::add, 0, Typeface.MONOSPACE);
        assertEquals(List.of(Typeface.MONOSPACE), received);
    }

    @Test
    public void executorAppliesOperation() {
        OperationExecutor executor = new OperationExecutor();
        Preconditions operation = new Preconditions();
        run(executor, 1, operation);
        assertEquals(List.of(operation), executor.applied);
    }

    @Test
    public void violationIsLoggedAndThrown() {
        PolicyViolation violation = new PolicyViolation("reuse");
        assertSame(violation, assertThrows(PolicyViolation.class, () -> run("HomeFragment", 4, violation)));
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("FragmentStrictMode").get(0);
        assertEquals("Policy violation with PENALTY_DEATH in HomeFragment", item.msg);
        assertSame(violation, item.throwable);
    }

    @Test
    public void resultGetsValue() {
        run((ValueSource<String>) () -> "value", 5, (listening.ResultListener) received::add);
        assertEquals(List.of("value"), received);
    }

    @Test
    public void changedTablesReachTheirObservers() {
        ChangeTracker tracker = new ChangeTracker();
        for (String table : new String[] {"users", "orders"}) {
            ChangeObserver observer = new ChangeObserver(table, "logs") {
                @Override
                public void onInvalidated(Set<String> tables) {
                    received.add(tables);
                }
            };
            tracker.observers.putIfAbsent(observer, new ObserverEntry(observer));
        }
        run(new MultiInstanceClient(tracker), 17, new String[] {"USERS", "items"});
        assertEquals(List.of(Set.of("users")), received);
    }

    @Test
    public void layoutReachesCallback() {
        LayoutInfo info = new LayoutInfo();
        run(new LayoutCallback(received::add), 19, info);
        assertEquals(List.of(info), received);
    }

    @Test
    public void nullParameterIsNamed() {
        NullPointerException e = assertThrows(NullPointerException.class, () -> run(new LayoutCallback(received::add), 19, null));
        assertTrue(e.getMessage().contains("$newLayoutInfo"));
    }
}
