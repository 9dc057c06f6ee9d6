// Stand-in for OPPO's ad SDK (MobAd): hears every load and show result of a rewarded video.
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayClose(long position);

    void onVideoPlayError(String msg);

    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);

    void onLandingPageOpen();

    void onLandingPageClose();

    void onAdClick(long position);

    void onReward(Object... data);
}
