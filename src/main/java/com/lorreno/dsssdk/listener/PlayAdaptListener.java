/*
 * Bridges the player's one-argument onPlayState to the window listener's two-argument form by
 * adding the stored index. The index is 0 until setIndex is called.
 */
package com.lorreno.dsssdk.listener;

import com.lorreno.common.play.PlayWindow;
import com.lorreno.dsssdk.DssSDK_PlayWindow;
import com.lorreno.dsssdk.DssSDK_PlayerListener;

/** Hands the player's reports on to the window's listener with the window index. */
public class PlayAdaptListener implements PlayWindow.PlayerListener {
    private final DssSDK_PlayerListener listener;
    private int index;

    public PlayAdaptListener(DssSDK_PlayerListener listener, DssSDK_PlayWindow window) {
        this.listener = listener;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public DssSDK_PlayerListener getListener() {
        return listener;
    }

    @Override
    public void onPlayState(int state) {
        // With a null listener, the report is dropped.
        if (listener != null) listener.onPlayState(index, state);
    }
}
