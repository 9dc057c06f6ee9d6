// Stand-in for vivo's ad SDK: init reports success unless a test fails it.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();
    private Integer nextInitError;

    public static VivoAdManager getInstance() {
        return instance;
    }

    /** For tests and runs: the next init fails with this code. */
    public void failNextInit(int code) {
        nextInitError = code;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        final Integer error = nextInitError;
        nextInitError = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                callback.suceess();
            } else {
                callback.failed(new VivoAdError(error, "init failed"));
            }
        });
    }
}
