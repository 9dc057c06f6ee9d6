// Stand-in for OPPO's ad SDK (MobAd): a rewarded video that loads and plays at once.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {
    private static boolean failNext;
    private static Integer nextLoadError;
    private final IRewardVideoAdListener listener;

    /** For tests and runs: the next load fails, with this code, or with a message only when it is null. */
    public static void failNextLoad(Integer code) {
        failNext = true;
        nextLoadError = code;
    }

    /**
     * posId is ignored, unlike MobAd, which loads ads for that placement.
     */
    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        final boolean fail = failNext;
        final Integer code = nextLoadError;
        failNext = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!fail) {
                listener.onAdSuccess();
            } else if (code == null) {
                listener.onAdFailed("load failed");
            } else {
                listener.onAdFailed(code, "load failed");
            }
        });
    }

    /**
     * Shows nothing; the start, complete, reward and close callbacks run in one posted task.
     */
    public void showAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onVideoPlayStart();
            listener.onVideoPlayComplete();
            listener.onReward();
            listener.onVideoPlayClose(0);
        });
    }

    public void destroyAd() {
        Log.d("MobAd", "reward video ad destroyed");
    }
}
