/*
 * An engine object that keeps the Context it was created with and owns one ScriptExecutor, made
 * along with it, through which callbacks run and messages pass.
 */
package engine;

import android.content.Context;

import dart.ScriptExecutor;

import io.flutter.plugin.platform.p_2;

/** A Flutter engine run without a view; its executor is the Dart side. */
public final class BackgroundEngine {
    public final Context context;
    public final ScriptExecutor executor = new ScriptExecutor();

    public BackgroundEngine(Context context, String[] arguments, p_2 platformViews, boolean automaticallyRegisterPlugins, boolean waitForRestorationData) {
        this.context = context;
    }
}
