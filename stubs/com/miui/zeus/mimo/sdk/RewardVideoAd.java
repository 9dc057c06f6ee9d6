// Stand-in for Xiaomi's ad SDK (Mimo): a rewarded video that loads and plays at once.
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class RewardVideoAd {
    private static Integer nextLoadError;
    private boolean destroyed;

    public interface RewardVideoLoadListener {
        void onAdLoadSuccess();

        void onAdLoadFailed(int code, String msg);

        void onAdRequestSuccess();
    }

    public interface RewardVideoInteractionListener {
        void onAdPresent();

        void onVideoStart();

        void onVideoPause();

        void onVideoComplete();

        void onReward();

        void onAdDismissed();

        void onAdClick();

        void onAdFailed(String msg);

        void onPicAdEnd();

        void onVideoSkip();
    }

    /** For tests and runs: the next load fails with this code. */
    public static void failNextLoad(int code) {
        nextLoadError = code;
    }

    public void loadAd(String upId, RewardVideoLoadListener listener) {
        final Integer error = nextLoadError;
        nextLoadError = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                listener.onAdLoadFailed(error, "load failed");
            } else if (!destroyed) {
                listener.onAdRequestSuccess();
                listener.onAdLoadSuccess();
            }
        });
    }

    public void showAd(Activity activity, RewardVideoInteractionListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdPresent();
            listener.onVideoStart();
            listener.onVideoComplete();
            listener.onReward();
            listener.onAdDismissed();
        });
    }

    public void destroy() {
        destroyed = true;
        Log.d("MimoSdk", "reward video ad destroyed");
    }
}
