// Stand-in for the download plug-in's worker: the engine it starts, its channel and its log.
package vn.hunghd.flutterdownloader;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;

import app.api.Handler2;

import common.Channel;

import engine.BackgroundEngine;

import java.util.concurrent.atomic.AtomicBoolean;

public class DownloadWorker extends ListenableWorker implements Handler2 {
    /** The lock under which the background engine starts. */
    public static final AtomicBoolean Y = new AtomicBoolean(false);
    /** The background engine that all workers share. */
    public static BackgroundEngine a0;
    public Channel H;

    /**
     * The plug-in's worker also takes WorkerParameters; this one takes only a context.
     */
    public DownloadWorker(Context context) {
        super(context);
    }

    public void o(String message) {
        Log.e("DownloadWorker", message);
    }
}
