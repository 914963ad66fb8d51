// Stand-in for AppUpdate 2.x (com.azhon.appupdate): the update dialog and download options.
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnButtonClickListener;

public class UpdateConfiguration {
    private boolean jumpInstallPage = true, showNotification = true, showBgdToast = true, forcedUpgrade;
    private int buttonTextColor;
    private OnButtonClickListener buttonClickListener;

    public UpdateConfiguration setJumpInstallPage(boolean b) { jumpInstallPage = b; return this; }

    /**
     * The colour is ignored here; in AppUpdate it colours the update dialog's progress bar.
     */
    public UpdateConfiguration setDialogProgressBarColor(int color) { return this; }

    public UpdateConfiguration setDialogButtonTextColor(int color) { buttonTextColor = color; return this; }

    public UpdateConfiguration setShowNotification(boolean b) { showNotification = b; return this; }

    public UpdateConfiguration setShowBgdToast(boolean b) { showBgdToast = b; return this; }

    public UpdateConfiguration setForcedUpgrade(boolean b) { forcedUpgrade = b; return this; }

    public UpdateConfiguration setButtonClickListener(OnButtonClickListener l) { buttonClickListener = l; return this; }

    public boolean isJumpInstallPage() { return jumpInstallPage; }

    public int getDialogButtonTextColor() { return buttonTextColor; }

    public boolean isShowNotification() { return showNotification; }

    public boolean isShowBgdToast() { return showBgdToast; }

    public boolean isForcedUpgrade() { return forcedUpgrade; }

    public OnButtonClickListener getButtonClickListener() { return buttonClickListener; }
}
