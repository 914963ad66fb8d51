// Stand-in for RongCloud IMKit (io.rong.imkit): no chat server here; keeps the token and its user in memory and answers
// connect on the main thread (empty token: onTokenIncorrect; else onSuccess with the token's part before '@').
package io.rong.imkit;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.RongIMClient;

public class RongIM {
    private static String token, userId;

    /**
     * Never calls onError, unlike RongCloud, which reports connect failures through it.
     */
    public static void connect(final String newToken, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(newToken)) {
                token = userId = null;
                callback.onTokenIncorrect();
                return;
            }
            token = newToken;
            userId = newToken.split("@", 2)[0];
            callback.onSuccess(userId);
        });
    }

    // Stand-in only: the user the chat service is connected as (null when not connected).
    public static String getCurrentUserId() {
        return userId;
    }
}
