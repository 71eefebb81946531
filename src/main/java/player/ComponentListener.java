/*
 * Holds the PlayerImpl that video events from the player's components are passed to.
 */
package player;

import video.VideoEventListener;

/** Forwards the video events of the player's components to the player. */
public final class ComponentListener implements VideoEventListener {
    public final PlayerImpl player;

    public ComponentListener(PlayerImpl player) {
        this.player = player;
    }
}
