/*
 * Records each message under its channel name, in send order, in a list created on the first send
 * to that name. A non-null reply is then called at once with null, on the sender's thread, before
 * send returns.
 */
package messaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.Consumer;

/**
 * Stand-in for the Dart side that channels send through: the Flutter engine can't run here, so it
 * keeps each message by channel name. No Dart handler answers, so each reply is null.
 */
public class Messenger {
    public final Map<String, List<Object>> messages = new HashMap<>();

    public void send(String channel, Object message, Consumer reply) {
        messages.computeIfAbsent(channel, name -> new ArrayList<>()).add(message);
        if (reply != null) {
            reply.accept(null);
        }
    }
}
