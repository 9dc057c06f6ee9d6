// Stand-in for the union SDK: init and the exit dialog (the player confirms).
package com.lijinguc;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Sdk {
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, String productCode, String productKey) {
        Platform platform = Platform.getInstance();
        Runnable fail = () -> platform.initNotifier.onFailed("init failed", "");
        platform.report("ok", () -> platform.initNotifier.onSuccess(), fail, fail);
    }

    public void exit(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> Platform.getInstance().exitNotifier.onSuccess());
    }
}
