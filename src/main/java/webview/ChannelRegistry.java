package webview;

import base.MessengerHolder;

import messaging.Messenger;

/** The messenger and codec that the web view's channels use. */
public final class ChannelRegistry extends MessengerHolder {
    public ChannelRegistry(Messenger messenger) {
        super(messenger);
    }
}
