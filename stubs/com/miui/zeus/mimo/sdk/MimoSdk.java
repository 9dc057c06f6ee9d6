// Stand-in for Xiaomi's ad SDK (Mimo): init reports success unless a test fails it.
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MimoSdk {
    private static Integer nextInitError;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /** For tests and runs: the next init fails with this code. */
    public static void failNextInit(int code) {
        nextInitError = code;
    }

    public static void init(Context context, InitCallback callback) {
        final Integer error = nextInitError;
        nextInitError = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                callback.success();
            } else {
                callback.fail(error, "init failed");
            }
        });
    }
}
