// Stand-in for the Flutter engine's callback lookup: no Dart side registers callbacks here, so
// callbacks holds those that a caller registered under their handles.
package io.flutter.view;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlutterCallbackInformation {
    public static final Map<Long, FlutterCallbackInformation> callbacks = new ConcurrentHashMap<>();
    public final String callbackName;

    public FlutterCallbackInformation(String callbackName) {
        this.callbackName = callbackName;
    }

    /** The callback registered under the handle, or null. */
    public static FlutterCallbackInformation lookupCallbackInformation(long handle) {
        // Reads only this map, where Flutter's version asks the engine through native code.
        return callbacks.get(handle);
    }
}
