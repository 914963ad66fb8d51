/*
 * Reads a JSON extra, converts it to a JpushBean with Gson and posts it on the default EventBus.
 * An empty extra is ignored.
 */
package com.beltevia.intellcitygov.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.beltevia.intellcitygov.bean.JpushBean;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * 收到推送消息（"com.beltevia.openmsg"，extra "jushjson"）后发给首页显示红点
 */
public class OpenMagDetialReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String json = intent.getStringExtra("jushjson");
        if (!TextUtils.isEmpty(json)) {
            JpushBean jpushBean = new Gson().fromJson(json, JpushBean.class);
            // fromJson can return null, for instance for the JSON text null, so nothing is posted
            // in that case.
            if (jpushBean != null) {
                EventBus.getDefault().post(jpushBean);
            }
        }
    }
}
