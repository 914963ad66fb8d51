// Stand-in for the Dahua DSS SDK renderer (com.lorreno.common.play.PlayWindow): a plain View that
// takes a JSON play request, keeps the play state and reports it to its listener; no video is drawn.
package com.lorreno.common.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayWindow extends View {
    public static final int STATE_PLAYING = 1, STATE_STOPPED = 2, STATE_FAILED = 3;
    public static final int ERR_PARAM = -1, ERR_STATE = -2;

    public interface PlayerListener {
        void onPlayState(int state);
    }

    private PlayerListener listener;
    private String playing;

    public PlayWindow(Context context) {
        super(context);
    }

    public PlayWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPlayerListener(PlayerListener l) {
        listener = l;
    }

    /** Starts (or replaces) the play request the JSON describes; 0 on success. */
    public int playAsync(String json) {
        try {
            playing = new JSONObject(json).optString("context");
        } catch (JSONException | NullPointerException e) {
            playing = null;
            report(STATE_FAILED);
            return ERR_PARAM;
        }
        report(STATE_PLAYING);
        return 0;
    }

    public int stop() {
        if (playing == null) return ERR_STATE;
        playing = null;
        report(STATE_STOPPED);
        return 0;
    }

    private void report(int state) {
        if (listener != null) listener.onPlayState(state);
    }
}
