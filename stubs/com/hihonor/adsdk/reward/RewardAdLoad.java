// Stand-in for Honor's ad SDK: loads rewarded videos for a slot.
package com.hihonor.adsdk.reward;

import android.os.Handler;
import android.os.Looper;

import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.api.reward.RewardAdLoadListener;
import com.hihonor.adsdk.base.api.reward.RewardExpressAd;

public class RewardAdLoad {
    private static String nextLoadError;
    private final RewardAdLoadListener listener;

    /** For tests and runs: the next load fails with this code, a numeric string as the SDK gives it. */
    public static void failNextLoad(String code) {
        nextLoadError = code;
    }

    private RewardAdLoad(RewardAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final String error = nextLoadError;
        nextLoadError = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                listener.onLoadSuccess(new RewardExpressAd());
            } else {
                listener.onFailed(error, "load failed");
            }
        });
    }

    public static class Builder {
        private RewardAdLoadListener listener;

        public Builder setRewardAdLoadListener(RewardAdLoadListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The slot is ignored here, unlike Honor's loader, which loads for that slot.
         */
        public Builder setAdSlot(AdSlot slot) {
            return this;
        }

        public RewardAdLoad build() {
            return new RewardAdLoad(listener);
        }
    }
}
