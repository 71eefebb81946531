/*
 * Shares one Messenger and one Codec among the channels built from it; codec() always returns the
 * instance made with the holder.
 */
package base;

import messaging.Codec;
import messaging.Messenger;

/** Holds the messenger of a set of channels and their codec. */
public class MessengerHolder {
    public final Messenger messenger;
    private final Codec codec = new Codec();

    public MessengerHolder(Messenger messenger) {
        this.messenger = messenger;
    }

    public Codec codec() {
        return codec;
    }
}
