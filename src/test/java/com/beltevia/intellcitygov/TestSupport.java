package com.beltevia.intellcitygov;

import android.os.Looper;

import com.beltevia.intellcitygov.app.main.bean.LoginBean;
import com.beltevia.intellcitygov.http.api.ApiService;
import com.beltevia.intellcitygov.http.retrofit.HttpObserver;
import com.beltevia.intellcitygov.utils.Utils;
import com.blankj.utilcode.util.SPUtils;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicInteger;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: points the app at the stand-in server, logs seed users in and waits for replies. */
public final class TestSupport {
    /** Rx tasks running off the main thread right now (HTTP calls run inside one). */
    private static final AtomicInteger BUSY = new AtomicInteger();
    /**
     * RxJavaPlugins is static for the whole JVM, so the counting hook is installed only once
     * across all tests.
     */
    private static boolean hooked;

    private TestSupport() {}

    /** Starts (once) and resets the stand-in server and makes ApiService use it. */
    public static void useServer() {
        StubServer.start();
        // Each call clears the server's state, while the server itself is started only once.
        StubServer.reset();
        SPUtils.getInstance().put("host", StubServer.url());
        // Drops the cached service so the next getApiService builds one against the new host.
        ApiService.setApiServiceNull();
        // ButterKnife re-enables taps through a posted task, which a previous test may have left unrun.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        if (!hooked) {
            hooked = true;
            // Wraps every Rx task so settle can see work still running on background threads.
            RxJavaPlugins.setScheduleHandler(run -> () -> {
                // Tasks on the main thread run when the looper is idled, so only off-thread tasks
                // are counted.
                boolean off = Looper.myLooper() != Looper.getMainLooper();
                if (off) BUSY.incrementAndGet();
                try {
                    run.run();
                } finally {
                    if (off) BUSY.decrementAndGet();
                }
            });
        }
    }

    /** Logs in a seed user as the login screen does: SMS code, login, Utils.saveLoginInfo. */
    public static LoginBean login(String phone) {
        // Slot 0 takes the sendCode reply and slot 1 the login reply; an error lands in the same
        // slot.
        final Object[] reply = new Object[2];
        ApiService.getApiService().sendCode(observer(reply, 0), phone);
        settle();
        // The SMS code is taken from the stub server's outbox for this phone.
        ApiService.getApiService().login(observer(reply, 1), phone, StubServer.smsOutbox(phone));
        settle();
        LoginBean bean = (LoginBean) reply[1];
        if (bean == null || bean.getCode() != 0) {
            throw new AssertionError("login " + phone + " failed: " + (bean == null ? reply[0] : bean.getMsg()));
        }
        Utils.saveLoginInfo(bean);
        // saveLoginInfo sends a request of its own, so wait for it too.
        settle();
        return bean;
    }

    private static <T> HttpObserver<T> observer(final Object[] reply, final int slot) {
        return new HttpObserver<T>() {
            @Override
            public void onNext(T t) { reply[slot] = t; }

            @Override
            public void onError(Throwable e) { reply[slot] = e; }

            @Override
            public void onFinished() {}

            @Override
            public void getDisposable(Disposable d) {}
        };
    }

    /** Idles the main looper until no request is in flight and all stays quiet ~100 ms (max ~10 s). */
    public static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        int quiet = 0;
        // At most 1000 rounds of 10 ms, about 10 s. Ten quiet rounds in a row, about 100 ms, end
        // it early.
        for (int i = 0; i < 1000 && quiet < 10; i++) {
            main.idle();
            boolean busy = BUSY.get() > 0 || StubServer.inFlight() > 0 || !main.isIdle();
            // Any busy round starts the quiet count again.
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // Runs whatever the last round posted.
        main.idle();
    }
}
