/*
 * Runs the same load-and-show cycle as the other managers, over one SDK RewardAd created in
 * initAD. showAD plays a ready ad and preloads the next. Otherwise it sets isLoadAndPlay and
 * loads, so the load listener either shows the ad or reports errorCode through
 * MainActivity.inst.callUnity. onRewarded reports 1.
 */
package com.quanovik.molestory.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.App;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.quanovik.molestory.MainActivity;
import com.quanovik.molestory.SdkMgr;

public class HuaweiADMgr implements IADInterface {
    public String TAG = "SDK";

    @Override
    public void initAD(Activity activity, Context context) {
        this.activity = activity;

        HwAds.init(context);

        app = new App();
        // rewardAd is reused for every load and show, and showAD has no readiness check of its
        // own, so initAD must run before showAD.
        rewardAd = new RewardAd(context, "YOUR_HUAWEI_AD_ID");

        loadAD();
    }

    private Activity activity;
    private App app;
    private RewardAd rewardAd;
    private boolean isADReady = false;
    private boolean isLoadAndPlay = false;

    private RewardAdLoadListener rewardAdLoadListener = new RewardAdLoadListener() {
        @Override
        public void onRewardedLoaded() {
            // 激励视频广告加载成功时调用。
            isADReady = true;
            // A caller is waiting: the request is cleared first, then showAD sees isADReady and
            // plays.
            if (isLoadAndPlay) {
                isLoadAndPlay = false;

                showAD("");
            }
        }

        @Override
        public void onRewardAdFailedToLoad(int errorCode) {
            // 激励视频广告加载失败时调用，errorCode为错误码。
            Log.d(TAG, "HuaweiSdk loadad fail errorCode="+errorCode);
            // Without a waiting caller the failure is only logged, and nothing reloads until the
            // next showAD.
            isADReady = false;
            if (isLoadAndPlay) {
                isLoadAndPlay = false;

                String parms = SdkMgr.inst().buildParms("sdk_ad", errorCode, "");
                MainActivity.inst.callUnity(parms);
            }
        }
    };

    private void loadAD() {
        AdParam adParam = new AdParam.Builder().build();
        rewardAd.loadAd(adParam, rewardAdLoadListener);
    }

    @Override
    public void showAD(String desc) {
        if (isADReady) {
            // The flag is cleared before showing, so a repeat call during playback loads a fresh
            // ad instead.
            isADReady = false;
            rewardAd.show(activity, rewardAdStatusListener);
            loadAD();
        } else {
            isLoadAndPlay = true;
            loadAD();
        }
    }

    private RewardAdStatusListener rewardAdStatusListener = new RewardAdStatusListener() {
        @Override
        public void onRewardAdOpened() {
            // 激励视频广告开启时调用。
        }

        // Show failures and closing send no report; only onRewarded below reports to the caller.
        @Override
        public void onRewardAdFailedToShow(int errorCode) {
            // 激励视频广告展示失败时调用，errorCode为错误码。
        }

        @Override
        public void onRewardAdClosed() {
            // 激励视频广告关闭时调用。
        }

        @Override
        public void onRewarded(Reward reward) {
            // 激励视频广告播放完毕后发放奖励时调用，reward为奖励信息。
            String parms = SdkMgr.inst().buildParms("sdk_ad", 1, "");
            MainActivity.inst.callUnity(parms);
        }
    };

    @Override
    public void freeAD() {

    }
}
