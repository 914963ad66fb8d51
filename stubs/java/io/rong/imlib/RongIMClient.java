// Stand-in for RongCloud IMLib (io.rong.imlib): the connect callback and its error codes.
package io.rong.imlib;

public class RongIMClient {
    /**
     * Only UNKNOWN exists in this stub; the real RongCloud ErrorCode enum lists many codes.
     */
    public enum ErrorCode { UNKNOWN }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }
}
