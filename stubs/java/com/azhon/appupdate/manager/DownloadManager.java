// Stand-in for AppUpdate 2.x (com.azhon.appupdate): when the apk's version code is newer, an AlertDialog offers the
// update; the confirm button hands the apk URL to Android's DownloadManager (and opens the installer when it is done).
package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.Button;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;

public class DownloadManager {
    private static final String APK = "application/vnd.android.package-archive";
    private static DownloadManager instance;
    private Context context;
    private String apkName = "update.apk", apkUrl, versionName = "", apkSize = "", description = "";
    private int smallIcon, versionCode;
    private boolean showNewerToast;
    private UpdateConfiguration config = new UpdateConfiguration();

    public static DownloadManager getInstance(Context context) {
        if (instance == null) instance = new DownloadManager();
        instance.context = context;
        return instance;
    }

    public DownloadManager setApkName(String name) { apkName = name; return this; }

    public DownloadManager setApkUrl(String url) { apkUrl = url; return this; }

    public DownloadManager setSmallIcon(int icon) { smallIcon = icon; return this; }

    public DownloadManager setShowNewerToast(boolean b) { showNewerToast = b; return this; }

    public DownloadManager setConfiguration(UpdateConfiguration c) { config = c; return this; }

    public DownloadManager setApkVersionCode(int code) { versionCode = code; return this; }

    public DownloadManager setApkVersionName(String name) { versionName = name; return this; }

    public DownloadManager setApkSize(String size) { apkSize = size; return this; }

    public DownloadManager setApkDescription(String text) { description = text; return this; }

    @SuppressWarnings("deprecation")
    public void download() {
        int installed = 0;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception ignored) {
        }
        if (versionCode <= installed) {
            if (showNewerToast) Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            return;
        }
        final UpdateConfiguration cf = config;
        final OnButtonClickListener click = cf.getButtonClickListener();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + versionName)
                .setMessage("新版本大小：" + apkSize + "\n\n" + description)
                .setCancelable(!cf.isForcedUpgrade())
                .setPositiveButton("升级", null);
        // The small icon is put on the dialog here; AppUpdate uses it as the icon of the download
        // notification.
        if (smallIcon != 0) builder.setIcon(smallIcon);
        if (!cf.isForcedUpgrade()) builder.setNegativeButton("取消", (d, w) -> {
            if (click != null) click.onButtonClick(OnButtonClickListener.CANCEL);
        });
        final AlertDialog dialog = builder.show();
        final Button update = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button cancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (cf.getDialogButtonTextColor() != 0) {
            // a solid background under the given text colour; a disabled update button turns grey-blue
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{-android.R.attr.state_enabled}, new ColorDrawable(0xFF607D8B));
            bg.addState(new int[0], new ColorDrawable(0xFF1976D2));
            update.setBackground(bg);
            update.setTextColor(cf.getDialogButtonTextColor());
            if (cancel != null) {
                cancel.setBackground(new ColorDrawable(0xFF757575));
                cancel.setTextColor(cf.getDialogButtonTextColor());
            }
        }
        update.setOnClickListener(v -> {
            enqueue(cf);
            if (click != null) click.onButtonClick(OnButtonClickListener.UPDATE);
            if (cf.isForcedUpgrade()) {
                update.setEnabled(false);
                update.setText("正在下载…");
            } else {
                dialog.dismiss();
            }
        });
    }

    private void enqueue(UpdateConfiguration cf) {
        final Context app = context.getApplicationContext();
        final android.app.DownloadManager dm = (android.app.DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(apkUrl))
                .setTitle(apkName).setDescription(versionName).setMimeType(APK)
                .setNotificationVisibility(cf.isShowNotification()
                        ? android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                        : android.app.DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDestinationInExternalFilesDir(app, Environment.DIRECTORY_DOWNLOADS, apkName);
        final long id = dm.enqueue(request);
        if (cf.isShowBgdToast()) Toast.makeText(app, "正在后台下载新版本…", Toast.LENGTH_SHORT).show();
        if (!cf.isJumpInstallPage()) return;
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (intent.getLongExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) return;
                app.unregisterReceiver(this);
                Uri apk = dm.getUriForDownloadedFile(id);
                if (apk != null) app.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(apk, APK)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
            }
        }, new IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
