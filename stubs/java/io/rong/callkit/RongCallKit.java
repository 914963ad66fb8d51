// Stand-in for RongCloud CallKit (io.rong.callkit): no call service here, so a call starts nothing.
package io.rong.callkit;

import android.content.Context;

public class RongCallKit {
    public enum CallMediaType { CALL_MEDIA_TYPE_VIDEO }

    public static void startSingleCall(Context context, String targetId, CallMediaType type) {
    }
}
