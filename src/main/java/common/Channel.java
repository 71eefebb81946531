/*
 * Binds a channel name to a Messenger and codec. send passes each message and its reply callback
 * to the messenger under this name; invoke first wraps a method name and its arguments as a
 * two-element list.
 */
package common;

import app.api.Handler2;

import java.util.Arrays;

import messaging.Codec;
import messaging.Messenger;

import util.Consumer;

/** A named channel to the Dart side; the handler takes what comes back on it. */
public final class Channel {
    public final Messenger messenger;
    public final String name;
    public final Codec codec;
    public final Object taskQueue;
    public Handler2 handler;

    public Channel(Messenger messenger, String name, Codec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    /**
     * Uses a fresh Codec and no task queue.
     */
    public Channel(Messenger messenger, String name) {
        this(messenger, name, new Codec(), null);
    }

    public void setHandler(Handler2 handler) {
        this.handler = handler;
    }

    public void send(Object message, Consumer reply) {
        messenger.send(name, message, reply);
    }

    /** Sends a method call: the method name and its arguments. */
    public void invoke(String method, Object arguments, Consumer result) {
        // Example: invoke("start", 5, r) sends the list ["start", 5]; with the shown Messenger, r
        // is then called with null.
        send(Arrays.asList(method, arguments), result);
    }
}
