package webview;

import java.util.ArrayList;
import java.util.List;

import util.Consumer;

/** Takes the replies of the messages sent for one kind of call. */
public final class ReplyHandler implements Consumer {
    public final int kind;
    public final List<Object> replies = new ArrayList<>();

    public ReplyHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object reply) {
        replies.add(reply);
    }
}
