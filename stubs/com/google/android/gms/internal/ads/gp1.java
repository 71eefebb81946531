// Stand-in for a helper of a closed-source library: sends a list of arguments on a channel.
package com.google.android.gms.internal.ads;

import common.Channel;

import java.util.List;

import webview.ReplyHandler;

public final class gp1 {
    /** Sends arguments on the channel; the reply goes to the handler. */
    public static void u(ReplyHandler handler, String channelName, int kind, Channel channel, List arguments) {
        channel.send(arguments, handler);
    }
}
