// Stand-in for Huawei's ad SDK (HMS Ads): hears how a load ended.
package com.huawei.hms.ads.reward;

public interface RewardAdLoadListener {
    void onRewardedLoaded();

    void onRewardAdFailedToLoad(int errorCode);
}
