package com.lorreno.dsssdk;

/** Play state of a window, reported with the window's index. */
public interface DssSDK_PlayerListener {
    /**
     * state is passed through from the player unchanged.
     */
    void onPlayState(int winIndex, int state);
}
