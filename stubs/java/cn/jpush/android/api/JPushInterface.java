// Stand-in for JPush (cn.jpush.android.api): no push server here; keeps the alias in memory and answers through the
// callback on the main thread (empty alias: code 6003, else 0).
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Set;

public class JPushInterface {
    private static String alias;

    /**
     * Empty here; JPush's resumePush restarts a stopped push service.
     */
    public static void resumePush(Context context) {
    }

    public static void setAliasAndTags(Context context, final String newAlias, final Set<String> tags, final TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            int code = TextUtils.isEmpty(newAlias) ? 6003 : 0;
            if (code == 0) alias = newAlias;
            if (callback != null) callback.gotResult(code, newAlias, tags);
        });
    }

    // Stand-in only: the alias the push service would address this device by.
    public static String getAlias() {
        return alias;
    }
}
