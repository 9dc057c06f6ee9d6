// Stand-in for Honor's ad SDK: hears how a load ended.
package com.hihonor.adsdk.base.api.reward;

public interface RewardAdLoadListener {
    void onLoadSuccess(RewardExpressAd ad);

    void onFailed(String code, String msg);
}
