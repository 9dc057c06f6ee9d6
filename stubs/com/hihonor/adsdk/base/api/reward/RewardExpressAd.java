// Stand-in for Honor's ad SDK: a loaded rewarded video that plays at once.
package com.hihonor.adsdk.base.api.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class RewardExpressAd {
    public interface RewardAdStatusListener {
        void onRewardAdOpened();

        void onRewarded(RewardItem item);

        void onRewardAdClosed();

        void onVideoError(int errorCode);
    }

    /**
     * Shows no ad; opened, rewarded and closed run at once.
     */
    public void show(Activity activity, RewardAdStatusListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRewardAdOpened();
            listener.onRewarded(new RewardItem());
            listener.onRewardAdClosed();
        });
    }
}
