package app.render;

import static org.junit.Assert.*;

import android.content.Context;

import engine.BackgroundEngine;

import io.flutter.view.FlutterCallbackInformation;

import java.util.Arrays;
import java.util.List;

import messaging.Messenger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import vn.hunghd.flutterdownloader.DownloadWorker;

import webview.ApiRegistrar;
import webview.ChannelRegistry;
import webview.JavaScriptChannelProxy;

@RunWith(RobolectricTestRunner.class)
public class FlutterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final DownloadWorker worker = new DownloadWorker(context);

    @Before
    public void noEngine() {
        DownloadWorker.a0 = null;
    }

    private static void run(Object arg1, int kind, Object arg2) {
        new DeferredAction(arg1, kind, arg2).run();
    }

    @Test
    public void postMessageReachesDart() {
        Messenger messenger = new Messenger();
        JavaScriptChannelProxy proxy = new JavaScriptChannelProxy(new ApiRegistrar(new ChannelRegistry(messenger)));
        run(proxy, 25, "hello");
        assertEquals(List.of(Arrays.asList(proxy, "hello")), messenger.messages.get("dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage"));
    }

    @Test
    public void unknownHandleStopsBeforeChannel() {
        run(worker, 26, context);
        assertNotNull(DownloadWorker.a0);
        assertNull(DownloadWorker.a0.executor.callback);
        assertNull(worker.H);
        assertEquals("Fatal: failed to find callback", ShadowLog.getLogsForTag("DownloadWorker").get(0).msg);
    }

    @Test
    public void knownHandleRunsCallbackAndOpensChannel() {
        context.getSharedPreferences("vn.hunghd.downloader.pref", 0).edit().putLong("callback_dispatcher_handle_key", 42).commit();
        FlutterCallbackInformation information = new FlutterCallbackInformation("callbackDispatcher");
        FlutterCallbackInformation.callbacks.put(42L, information);
        run(worker, 26, context);
        BackgroundEngine engine = DownloadWorker.a0;
        assertSame(information, engine.executor.callback.information);
        assertEquals("flutter_assets", engine.executor.callback.bundlePath);
        assertSame(context.getAssets(), engine.executor.callback.assets);
        assertSame(engine.executor, worker.H.messenger);
        assertEquals("vn.hunghd/downloader_background", worker.H.name);
        assertSame(worker, worker.H.handler);

        DownloadWorker later = new DownloadWorker(context);
        run(later, 26, context);
        assertSame(engine, DownloadWorker.a0);
        assertSame(engine.executor, later.H.messenger);
    }

    @Test
    public void argumentsGoThroughWorkerChannel() {
        List<Object> arguments = List.of("task-1", 3, 50);
        run(worker, 2, arguments);
        FlutterCallbackInformation.callbacks.put(7L, new FlutterCallbackInformation("callbackDispatcher"));
        context.getSharedPreferences("vn.hunghd.downloader.pref", 0).edit().putLong("callback_dispatcher_handle_key", 7).commit();
        run(worker, 26, context);
        run(worker, 3, arguments);
        assertEquals(List.of(Arrays.asList("", arguments)), DownloadWorker.a0.executor.messages.get("vn.hunghd/downloader_background"));
    }
}
