/*
 * Groups the callback interfaces through which a player reports its events.
 */
package com.v0321.edit0321.audio.player;

public interface AudioPlayerListeners {

    interface OnPlayListener {
        /** Playback started or resumed from the play button. */
        void onPlay();
    }
}
