/*
 * A Messenger that also records the CallbackArgs given to execute; each later execute replaces the
 * earlier one.
 */
package dart;

import common.CallbackArgs;

import messaging.Messenger;

/**
 * Stand-in for the Dart side of an engine: no Dart code runs here, so it keeps the callback that
 * it is asked to run, and the messages sent to it as a Messenger.
 */
public final class ScriptExecutor extends Messenger {
    public CallbackArgs callback;

    public void execute(CallbackArgs callback) {
        this.callback = callback;
    }
}
