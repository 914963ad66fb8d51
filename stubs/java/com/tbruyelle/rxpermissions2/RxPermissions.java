// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): asks Android for the permissions through a headless
// fragment and emits true only when all are granted.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
            }
            if (missing.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            FragmentManager fm = activity.getFragmentManager();
            Asker asker = (Asker) fm.findFragmentByTag(TAG);
            if (asker == null) {
                asker = new Asker();
                fm.beginTransaction().add(asker, TAG).commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
            // A second request made before the first is answered replaces this emitter, so the
            // first Observable never emits, whereas real RxPermissions keeps a subject for each
            // permission.
            asker.emitter = emitter;
            asker.requestPermissions(missing.toArray(new String[0]), 42);
        });
    }

    public static class Asker extends Fragment {
        ObservableEmitter<Boolean> emitter;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean all = grantResults.length > 0;
            for (int r : grantResults) all &= r == PackageManager.PERMISSION_GRANTED;
            if (emitter != null) {
                emitter.onNext(all);
                emitter.onComplete();
                emitter = null;
            }
        }
    }
}
