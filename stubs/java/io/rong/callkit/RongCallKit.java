// Stand-in for RongCloud CallKit (io.rong.callkit): no call service here; keeps the last call's target and media type.
package io.rong.callkit;

import android.content.Context;

public class RongCallKit {
    public enum CallMediaType { CALL_MEDIA_TYPE_AUDIO, CALL_MEDIA_TYPE_VIDEO }

    private static String target;
    private static CallMediaType mediaType;

    public static void startSingleCall(Context context, String targetId, CallMediaType type) {
        target = targetId;
        mediaType = type;
    }

    // Stand-in only: who the last call went to.
    public static String getCallTarget() {
        return target;
    }
}
