/*
 * An immutable bundle handed to ScriptExecutor.execute: the AssetManager and bundle path to load
 * from, the FlutterCallbackInformation naming the Dart callback, and an int kind.
 */
package common;

import android.content.res.AssetManager;

import io.flutter.view.FlutterCallbackInformation;

/** A Dart callback to run, with the assets and bundle path that it loads from. */
public final class CallbackArgs {
    public final AssetManager assets;
    public final String bundlePath;
    public final FlutterCallbackInformation information;
    public final int kind;

    public CallbackArgs(AssetManager assets, String bundlePath, FlutterCallbackInformation information, int kind) {
        this.assets = assets;
        this.bundlePath = bundlePath;
        this.information = information;
        this.kind = kind;
    }
}
