/*
 * A player view that wraps a caller's DssSDK_PlayerListener in a PlayAdaptListener and registers
 * it with the base window. It starts playback from a JSON parameter string that is re-tagged with
 * a freshly generated UUID, and it clears that UUID on stop. setIndex, getIndex and
 * getWindowListener all go through the adapter, so setWindowListener must be called first for them
 * to do anything.
 */
package com.lorreno.dsssdk;

import android.content.Context;
import android.util.AttributeSet;

import com.dahua.logmodule.LogHelperEx;
import com.lorreno.common.play.PlayWindow;
import com.lorreno.common.play.PlayerParam;
import com.lorreno.dsssdk.listener.PlayAdaptListener;
import com.lorreno.dsssdk.utils.Utils;

public class DssSDK_PlayWindow extends PlayWindow {
    
    /**
     * Because this is static, one value is shared by every window. This class only stores and
     * returns it.
     */
    private static boolean saveStreamFlag = false;

    public static void setSaveStreamFlag(boolean saveStreamFlag) {
        DssSDK_PlayWindow.saveStreamFlag = saveStreamFlag;
    }
    
    public static boolean getSaveStreamFlag(){
        return DssSDK_PlayWindow.saveStreamFlag;
    }
    
    public DssSDK_PlayWindow(final Context context) {
        super(context);
    }
    
    public DssSDK_PlayWindow(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
    
    public DssSDK_PlayWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * Holds the UUID of the latest play request, and is 0 after stopPlay.
     */
    public long mUUID;
    public PlayAdaptListener mPlayListener;
    
    /**
     * 设置窗口编号
     */
    public void setIndex(int index) {
        // When no listener has been set, the index is dropped silently.
        if (!Utils.checkNULL(mPlayListener)) {
            mPlayListener.setIndex(index);
        }
    }
    
    /**
     * 获取窗口编号
     */
    public int getIndex() {
        if (Utils.checkNULL(mPlayListener)) {
            // -99 is returned in place of a real index when no listener is set.
            return -99;
        }
        return mPlayListener.getIndex();
    }
    
    /**
     * 设置播放相关监听
     */
    public void setWindowListener(DssSDK_PlayerListener playListener) {
        // Each call builds a new adapter around the given listener and registers it with the base
        // window, replacing any earlier one.
        mPlayListener = new PlayAdaptListener(playListener, this);
        setPlayerListener(mPlayListener);
    }
    
    /**
     * 获取播放相关监听器接口实现类对象
     */
    public DssSDK_PlayerListener getWindowListener() {
        // This requires setWindowListener to have been called first, because mPlayListener is
        // otherwise null.
        return mPlayListener.getListener();
    }
    
    /**
     * 播放
     * 
     * @param jsonString 播放参数
     */
    public int playWithJsonString(String jsonString) {
        PlayerParam param = new PlayerParam(jsonString);
        int err = playInsideByParam(param);
        return err;
    }
    
    private int playInsideByParam(PlayerParam param) {
        // A new UUID is generated for each play request and written into the parameters' context
        // field before they are serialized again.
        mUUID = Utils.generateUUID();
        param.setContext(String.valueOf(mUUID));
        LogHelperEx.d("DssSDK", param.toJsonString());
        // Returns playAsync's result code unchanged to the caller of playWithJsonString.
        return playAsync(param.toJsonString());
    }

    /**
     * 停止播放
     */
    public int stopPlay() {
        // The UUID is cleared before the base stop runs, and the base stop's result is returned.
        mUUID = 0;
        return super.stop();
    }

}
