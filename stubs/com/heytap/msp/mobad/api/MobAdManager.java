// Stand-in for OPPO's ad SDK (MobAd): init reports success unless a test fails it.
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.IInitListener;

public class MobAdManager {
    private static final MobAdManager instance = new MobAdManager();
    private String nextInitError;

    public static MobAdManager getInstance() {
        return instance;
    }

    /** For tests and runs: the next init fails with this message. */
    public void failNextInit(String msg) {
        nextInitError = msg;
    }

    /**
     * appId and params are ignored here, whereas MobAd initializes its SDK for that app id.
     */
    public void init(Context context, String appId, InitParams params, IInitListener listener) {
        final String error = nextInitError;
        nextInitError = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                listener.onSuccess();
            } else {
                listener.onFailed(error);
            }
        });
    }

    public void exit(Context context) {
        Log.d("MobAd", "exit");
    }
}
