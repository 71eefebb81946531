/*
 * Runs one of many unrelated callbacks, picked by `kind` when the object is built, on two stored
 * arguments that each branch casts to the types it expects. Most branches take `arg1` as the
 * receiving object and `arg2` as the value passed to it. The branches apply typefaces, run
 * fragment operations and strict-mode penalties, update player state and analytics, acquire media
 * sessions, load playlists, finish media period preparation, and schedule profile installation.
 * Others notify database observers and layout or state listeners, link or cancel work futures,
 * send webview channel messages, and set up a background engine for downloads. A `kind` that
 * matches no case runs the default branch. Mismatched argument types fail with
 * `ClassCastException` when the branch runs.
 */
package app.render;

import analytics.AnalyticsCollector;
import analytics.ErrorEvent;
import analytics.EventTime;
import analytics.StringEvent;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import base.MessengerHolder;

import checks.Preconditions;

import com.google.android.gms.internal.ads.gp1;
import com.google.android.gms.internal.ads.je1;

import common.CallbackArgs;
import common.Channel;
import common.EventForwarder;
import common.Injector;
import common.ListenerHolder;

import concurrent.PendingResult;

import constraint.StateTracker;

import dart.ScriptExecutor;

import database.ChangeObserver;
import database.ChangeTracker;
import database.MultiInstanceClient;
import database.ObserverEntry;

import drm.SessionManager;
import drm.SessionReference;

import engine.BackgroundEngine;

import extractor.SeekPoints;
import extractor.SeekResult;

import fragments.OperationExecutor;

import futures.Cancellation;
import futures.SettableResult;

import helpers.Checks;

import hls.PlaylistLoader;
import hls.PlaylistRequest;
import hls.TrackerOwner;

import io.flutter.view.FlutterCallbackInformation;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Future;

import listeners.StateListener;

import listening.ResultListener;

import media.MediaItemSnapshot;
import media.MediaTimeline;
import media.TimelinePeriod;
import media.VideoDimensions;

import messaging.Codec;
import messaging.Messenger;

import nullsafety.NullChecks;

import player.ComponentListener;
import player.CompositeTimeline;
import player.ListenerNotification;
import player.PlaybackFailure;
import player.PlaybackLoop;
import player.PlaybackUpdate;
import player.PlayerImpl;
import player.QueuedMessage;

import playlist.PlaylistBundle;
import playlist.PlaylistTracker;

import profile.AsyncHandlers;
import profile.DelayedInstall;

import scheduling.TimeoutTracker;

import source.ProgressivePeriod;

import strictmode.PolicyViolation;

import support.AttributeReader;
import support.StartToken;
import support.WorkRunner;
import support.WorkStarter;

import text.TypefaceApplier;

import util.Logger;
import util.ValueSource;

import video.VideoEventListener;

import vn.hunghd.flutterdownloader.DownloadWorker;

import webview.ApiRegistrar;
import webview.JavaScriptChannelProxy;
import webview.ReplyHandler;

import windowlayout.LayoutInfo;

import windowtracker.LayoutCallback;

import work.RetryResult;

import workrunner.ForegroundTask;

/** Runnable that performs one of several deferred actions, chosen by {@code kind}, on two arguments. */
public final class DeferredAction implements Runnable {
    public final Object arg1;
    public final Object arg2;
    /**
     * Fixed at construction, so a given instance always runs the same branch.
     */
    public final int kind;

    @Override
    public final void run() {
        // Stays at this value unless case 6 works out a discontinuity position.
        long position = -9223372036854775807L;
        // Starts true and is reused as a branch-local result by cases 6 and 12.
        boolean flag = true;
        switch (this.kind) {
            case 0:
                ((TypefaceApplier) this.arg1).apply((Typeface) this.arg2);
                return;
            case 1:
                je1 operationExecutor = (OperationExecutor) this.arg1;
                Preconditions operation = (Preconditions) this.arg2;
                NullChecks.checkParameter(operationExecutor, "this$0");
                // Both arguments are checked for null before the operation is passed to the
                // executor.
                NullChecks.checkParameter(operation, "$operation");
                operationExecutor.a(operation);
                return;
            case 4:
                String fragmentName = (String) this.arg1;
                PolicyViolation violation = (PolicyViolation) this.arg2;
                NullChecks.checkParameter(violation, "$violation");
                // The violation is logged and then thrown, so this branch always ends with an
                // exception on the thread that runs it.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                throw violation;
            case 5:
                // The value is read when the action runs, not when it was built, and then handed
                // to the listener.
                ValueSource valueSource = (ValueSource) this.arg1;
                ((ResultListener) this.arg2).onResult(valueSource.get());
                return;
            case 6:
                PlayerImpl player = (PlayerImpl) this.arg1;
                PlaybackUpdate update = (PlaybackUpdate) this.arg2;
                // Subtracts the acknowledgements carried by this update. The new info is applied
                // only when the count reaches zero; for example, 3 pending minus 2 leaves 1, so
                // nothing is applied yet.
                int pendingAcks = player.pendingAcks - update.acks;
                player.pendingAcks = pendingAcks;
                if (update.hasDiscontinuity) {
                    // A discontinuity reason is kept even while acknowledgements are pending, so
                    // it survives until the update that brings the count to zero.
                    player.pendingReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (pendingAcks == 0) {
                    MediaTimeline timeline = update.info.timeline;
                    // When the timeline changes from non-empty to empty, the masked index and
                    // position are reset.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingIndex = -1;
                        player.maskingPositionMs = 0;
                    }
                    if (!timeline.isEmpty()) {
                        List timelines = Arrays.asList(((CompositeTimeline) timeline).timelines);
                        // The composite timeline must have one child per holder, and each holder
                        // takes the child at its own index.
                        Preconditions.checkState(timelines.size() == player.holders.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            player.holders.get(index).timeline = (MediaTimeline) timelines.get(index);
                        }
                    }
                    if (player.pendingDiscontinuity) {
                        // A discontinuity counts only when the period changed or the requested
                        // position differs from the current discontinuity position.
                        if (!update.info.periodId.equals(player.playbackInfo.periodId) || update.info.requestedPositionUs != player.playbackInfo.discontinuityPositionUs) {
                            flag = true;
                        } else {
                            flag = false;
                        }
                        if (flag) {
                            // Ads, or an empty timeline, use the requested position as it is.
                            if (timeline.isEmpty() || update.info.periodId.isAd()) {
                                position = update.info.requestedPositionUs;
                            } else {
                                TimelinePeriod period = player.period;
                                timeline.getPeriodByUid(update.info.periodId.uid, period);
                                // Otherwise the period's offset in its window is added; for
                                // example, 2,000,000 us requested plus 500,000 us offset gives
                                // 2,500,000 us.
                                position = update.info.requestedPositionUs + period.positionInWindowUs;
                            }
                        }
                    } else {
                        flag = false;
                    }
                    // Cleared before the update so the next batch of acknowledgements starts
                    // without a stale discontinuity.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo(update.info, 1, flag, player.pendingReason, position, -1, false);
                    return;
                }
                return;
            case 7:
                PlaybackLoop loop = (PlaybackLoop) this.arg1;
                QueuedMessage message = (QueuedMessage) this.arg2;
                loop.getClass();
                try {
                    PlaybackLoop.deliver(message);
                    return;
                } catch (PlaybackFailure failure) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", failure);
                    // After logging, the failure is rethrown unchecked, so it propagates on
                    // whichever thread runs this action.
                    throw new RuntimeException(failure);
                }
            case 8:
                EventForwarder forwarder = (EventForwarder) this.arg1;
                String decoderName = (String) this.arg2;
                ComponentListener componentListener = (ComponentListener) forwarder.target;
                AnalyticsCollector collector = componentListener.player.analytics;
                // Stamps the event with the collector's current event time and sends the decoder
                // name with it.
                EventTime eventTime = collector.currentEventTime();
                collector.sendEvent(eventTime, 1012, new StringEvent(eventTime, decoderName, 0));
                return;
            case 9:
                SessionReference reference = (SessionReference) this.arg1;
                MediaItemSnapshot mediaItemSnapshot = (MediaItemSnapshot) this.arg2;
                SessionManager manager = reference.manager;
                // A session is acquired only while the manager is still prepared and this
                // reference has not been released; otherwise the branch does nothing.
                if (manager.prepareCount != 0) {
                    if (!reference.released) {
                        Looper looper = manager.looper;
                        looper.getClass();
                        reference.session = manager.acquireSession(looper, reference.dispatcher, mediaItemSnapshot, false);
                        // Registered with the manager after acquisition, so the manager tracks
                        // this reference alongside its session.
                        manager.references.add(reference);
                        return;
                    }
                    return;
                }
                return;
            case 10:
                PlaylistLoader loader = (PlaylistLoader) this.arg1;
                PlaylistRequest request = (PlaylistRequest) this.arg2;
                ((PlaylistTracker) ((TrackerOwner) loader.holder.owner).tracker).bundles.get(request.uri).loadPlaylist(true);
                return;
            case 11:
                PlaylistBundle bundle = (PlaylistBundle) this.arg1;
                Uri uri = (Uri) this.arg2;
                // The pending flag is cleared before the load starts for the given URI.
                bundle.loadPending = false;
                bundle.loadNow(uri);
                return;
            case 12:
                ProgressivePeriod mediaPeriod = (ProgressivePeriod) this.arg1;
                SeekResult seekResult = (SeekResult) this.arg2;
                // The seek result is kept only when `headers` is null; otherwise it is replaced by
                // a `SeekPoints` built with the same unset-time value.
                mediaPeriod.seekMap = mediaPeriod.headers == null ? seekResult : new SeekPoints(-9223372036854775807L);
                mediaPeriod.durationUs = seekResult.getDurationUs();
                // `flag` stays true only when the length is not known and the duration equals the
                // unset value. That case marks the period as live and selects data type 7.
                if (mediaPeriod.lengthKnown || seekResult.getDurationUs() != -9223372036854775807L) {
                    flag = false;
                }
                mediaPeriod.live = flag;
                mediaPeriod.dataType = flag ? 7 : 1;
                // An already prepared period reports the refreshed duration, seekability and live
                // flag to its listener; otherwise preparation is finished now.
                if (mediaPeriod.prepared) {
                    mediaPeriod.listener.onSourceInfoRefreshed(mediaPeriod.durationUs, seekResult.isSeekable(), mediaPeriod.live);
                    return;
                }
                mediaPeriod.finishPrepare();
                return;
            case 13:
                ListenerHolder errorHolder = (ListenerHolder) this.arg1;
                Exception error = (Exception) this.arg2;
                VideoEventListener videoListener = (VideoEventListener) errorHolder.listener;
                AnalyticsCollector errorCollector = ((ComponentListener) videoListener).player.analytics;
                EventTime errorTime = errorCollector.currentEventTime();
                // Sends the error to analytics, stamped with the collector's current event time.
                errorCollector.sendEvent(errorTime, 1030, new ErrorEvent(errorTime, error, 0));
                return;
            case 14:
                ListenerHolder sizeHolder = (ListenerHolder) this.arg1;
                VideoDimensions videoSize = (VideoDimensions) this.arg2;
                VideoEventListener sizeListener = (VideoEventListener) sizeHolder.listener;
                PlayerImpl sizePlayer = ((ComponentListener) sizeListener).player;
                sizePlayer.getClass();
                // The new video size is wrapped in a notification and passed to the player's
                // listeners.
                ListenerNotification notification = new ListenerNotification(8, videoSize);
                sizePlayer.listeners.sendEvent(25, notification);
                return;
            case 15:
                ListenerHolder nameHolder = (ListenerHolder) this.arg1;
                String initializedName = (String) this.arg2;
                VideoEventListener nameListener = (VideoEventListener) nameHolder.listener;
                AnalyticsCollector nameCollector = ((ComponentListener) nameListener).player.analytics;
                EventTime nameTime = nameCollector.currentEventTime();
                // Sends the initialized name to analytics, stamped with the collector's current
                // event time.
                nameCollector.sendEvent(nameTime, 1019, new StringEvent(nameTime, initializedName, 1));
                return;
            case 16:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.arg1;
                Context context = (Context) this.arg2;
                profileInstallerInitializer.getClass();
                // Both kinds of handler post to the main looper; API 28 and above build it through
                // `AsyncHandlers`.
                Handler handler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? AsyncHandlers.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // `nextInt(1000)` gives 0 to 999, so the install runs 5000 to 5999 ms later; for
                // example, 250 gives 5250 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new DelayedInstall(context, 0), nextInt + 5000);
                return;
            case 17:
                MultiInstanceClient client = (MultiInstanceClient) this.arg1;
                String[] tables = (String[]) this.arg2;
                NullChecks.checkParameter(client, "this$0");
                NullChecks.checkParameter(tables, "$tables");
                ChangeTracker tracker = client.tracker;
                // The table names are copied before the lock is taken, and each observer wrapper
                // receives that copy.
                String[] tablesCopy = Arrays.copyOf(tables, tables.length);
                tracker.getClass();
                NullChecks.checkParameter(tablesCopy, "tables");
                // Iteration holds the observers lock, so code that synchronizes on the same map
                // cannot change it during notification.
                synchronized (tracker.observers) {
                    Iterator iterator = tracker.observers.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            return;
                        }
                        Map.Entry entry = (Map.Entry) iterator.next();
                        NullChecks.checkExpression(entry, "(observer, wrapper)");
                        ChangeObserver observer = (ChangeObserver) entry.getKey();
                        ObserverEntry wrapper = (ObserverEntry) entry.getValue();
                        observer.getClass();
                        wrapper.notifyByTableNames(tablesCopy);
                    }
                }
            case 18:
                Runnable runnable = (Runnable) this.arg1;
                Checks.verify(this.arg2);
                NullChecks.checkParameter(runnable, "$command");
                NullChecks.checkParameter(null, "this$0");
                throw null;
            case 19:
                LayoutCallback layoutCallback = (LayoutCallback) this.arg1;
                LayoutInfo newLayoutInfo = (LayoutInfo) this.arg2;
                NullChecks.checkParameter(layoutCallback, "this$0");
                NullChecks.checkParameter(newLayoutInfo, "$newLayoutInfo");
                // Passes the new layout information straight to the stored callback.
                layoutCallback.callback.accept(newLayoutInfo);
                return;
            case 20:
                WorkRunner runner = (WorkRunner) this.arg1;
                Future future = (PendingResult) this.arg2;
                // The given future is cancelled with interruption only when the runner's result
                // was cancelled; otherwise nothing happens.
                if (runner.result.value instanceof Cancellation) {
                    future.cancel(true);
                    return;
                }
                return;
            case 21:
                TimeoutTracker timeoutTracker = (TimeoutTracker) this.arg1;
                StartToken token = (StartToken) this.arg2;
                NullChecks.checkParameter(timeoutTracker, "this$0");
                NullChecks.checkParameter(token, "$token");
                ((WorkStarter) timeoutTracker.launcher).stopWork(token, 3);
                return;
            case 22:
                List listenersList = (List) this.arg1;
                StateTracker stateTracker = (StateTracker) this.arg2;
                NullChecks.checkParameter(listenersList, "$listenersList");
                NullChecks.checkParameter(stateTracker, "this$0");
                Iterator listenerIterator = listenersList.iterator();
                while (listenerIterator.hasNext()) {
                    ((StateListener) listenerIterator.next()).onStateChanged(stateTracker.currentState);
                }
                return;
            case 23:
                ForegroundTask task = (ForegroundTask) this.arg1;
                SettableResult foregroundResult = (SettableResult) this.arg2;
                // A cancelled task cancels the result; otherwise the result follows the worker's
                // foreground-info future.
                if (!(task.future.value instanceof Cancellation)) {
                    foregroundResult.setFuture(task.worker.getForegroundInfoAsync());
                    return;
                } else {
                    foregroundResult.cancel(true);
                    return;
                }
            case 24:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.arg1;
                PendingResult innerFuture = (PendingResult) this.arg2;
                NullChecks.checkParameter(constraintTrackingWorker, "this$0");
                NullChecks.checkParameter(innerFuture, "$innerFuture");
                // While `E` is held, a true `F` resolves `G` with a `RetryResult`; otherwise `G`
                // follows the inner future.
                synchronized (constraintTrackingWorker.E) {
                    if (constraintTrackingWorker.F) {
                        SettableResult workFuture = constraintTrackingWorker.G;
                        NullChecks.checkExpression(workFuture, "future");
                        workFuture.set(new RetryResult());
                    } else {
                        constraintTrackingWorker.G.setFuture(innerFuture);
                    }
                }
                return;
            case 25:
                JavaScriptChannelProxy channelProxy = (JavaScriptChannelProxy) this.arg1;
                String messageArg = (String) this.arg2;
                channelProxy.getClass();
                ReplyHandler replyHandler = new ReplyHandler(22);
                ApiRegistrar registrar = channelProxy.registrar;
                registrar.getClass();
                NullChecks.checkParameter(messageArg, "messageArg");
                MessengerHolder messengerHolder = registrar.registry;
                messengerHolder.getClass();
                Messenger messenger = messengerHolder.messenger;
                Codec codec = messengerHolder.codec();
                // The proxy and the message go as a two-element list to `gp1.u`, together with a
                // channel built from the registry's messenger and codec.
                gp1.u(replyHandler, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", 9,
                        new Channel(messenger, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage",
                        codec, null), AttributeReader.listOf(channelProxy, messageArg));
                return;
            case 26:
                DownloadWorker worker = (DownloadWorker) this.arg1;
                Context workerContext = (Context) this.arg2;
                worker.getClass();
                // The lock makes concurrent workers create the shared engine in `a0` only once;
                // later runs skip straight to channel setup.
                synchronized (DownloadWorker.Y) {
                    if (DownloadWorker.a0 == null) {
                        SharedPreferences sharedPreferences = workerContext.getSharedPreferences("vn.hunghd.downloader.pref", Context.MODE_PRIVATE);
                        NullChecks.checkExpression(sharedPreferences, "getSharedPreferences(...)");
                        // The callback handle comes from the preferences, with 0 as the default.
                        long callbackHandle = sharedPreferences.getLong("callback_dispatcher_handle_key", 0L);
                        Context applicationContext = worker.getApplicationContext();
                        io.flutter.plugin.platform.p_2 platformViews = new io.flutter.plugin.platform.p_2();
                        DownloadWorker.a0 = new BackgroundEngine(applicationContext, null, platformViews, false, false);
                        FlutterCallbackInformation information = FlutterCallbackInformation.lookupCallbackInformation(callbackHandle);
                        if (information == null) {
                            // With no callback information, the failure is reported and the branch
                            // returns before any channel is created.
                            worker.o("Fatal: failed to find callback");
                            return;
                        }
                        String bundlePath = Injector.instance().loader.config.bundlePath;
                        NullChecks.checkExpression(bundlePath, "findAppBundlePath(...)");
                        AssetManager assets = worker.getApplicationContext().getAssets();
                        BackgroundEngine engine = DownloadWorker.a0;
                        if (engine != null) {
                            ScriptExecutor scriptExecutor = engine.executor;
                            if (scriptExecutor != null) {
                                // The engine's executor runs the callback from the app bundle, and
                                // only when both the engine and its executor are present.
                                scriptExecutor.execute(new CallbackArgs(assets, bundlePath, information, 24));
                            }
                        }
                    }
                }
                BackgroundEngine backgroundEngine = DownloadWorker.a0;
                NullChecks.checkNotNull(backgroundEngine);
                ScriptExecutor channelExecutor = backgroundEngine.executor;
                (worker.H = new Channel(channelExecutor, "vn.hunghd/downloader_background")).setHandler(worker);
                return;
            default:
                DownloadWorker downloadWorker = (DownloadWorker) this.arg1;
                List arguments = (List) this.arg2;
                Channel channel = downloadWorker.H;
                if (channel != null) {
                    // Invokes the method named by the empty string with the given arguments.
                    // Nothing happens while `H` is still null, that is, before case 26 has set it.
                    channel.invoke("", arguments, null);
                    return;
                }
                return;
        }
    }

    /**
     * The selector sits between the two arguments in the parameter order.
     */
    public DeferredAction(Object arg1, int kind, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
