// Stand-in for the union SDK: init and the exit dialog (the player confirms).
package com.lijinguc;

import android.app.Activity;

public class Sdk {
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, String productCode, String productKey) {
        final Platform platform = Platform.getInstance();
        final boolean ok = platform.takeOutcome("ok").equals("ok");
        Platform.post(() -> {
            if (ok) {
                platform.initNotifier.onSuccess();
            } else {
                platform.initNotifier.onFailed("init failed", "");
            }
        });
    }

    public void exit(Activity activity) {
        Platform.post(() -> Platform.getInstance().exitNotifier.onSuccess());
    }
}
