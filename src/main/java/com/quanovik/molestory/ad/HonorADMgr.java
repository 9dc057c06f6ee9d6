/*
 * Wraps a rewarded-video ad SDK behind IADInterface. initAD configures the SDK, builds one
 * reusable loader bound to adLoadListener and starts the first load. showAD plays a ready ad and
 * preloads the next, or sets isLoadAndPlay and loads, so that the listener either calls showAD
 * again or reports the load error through MainActivity.inst.callUnity. A reward reports 1 the same
 * way.
 */
package com.quanovik.molestory.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.HnAds;
import com.hihonor.adsdk.base.api.reward.RewardAdLoadListener;
import com.hihonor.adsdk.base.api.reward.RewardExpressAd;
import com.hihonor.adsdk.base.api.reward.RewardItem;
import com.hihonor.adsdk.base.init.HnAdConfig;
import com.hihonor.adsdk.base.init.HnCustomController;
import com.hihonor.adsdk.base.init.HnRewardListener;
import com.hihonor.adsdk.reward.RewardAdLoad;
import com.quanovik.molestory.MainActivity;
import com.quanovik.molestory.SdkMgr;

public class HonorADMgr implements IADInterface {
    public String TAG = "SDK";

    /**
     * The load listener stores the loaded ad through the static inst and showAD reads
     * inst.activity, so both rely on this being the only instance.
     */
    public HonorADMgr() {
        inst = this;
        isADReady = false;
        isLoadAndPlay = false;
    }

    @Override
    public void initAD(Activity activity, Context context) {
        this.activity = activity;

        HnAdConfig config = new HnAdConfig.Builder()
                .setAppId("YOUR_HONOR_APP_ID")
                .setAppKey("YOUR_HONOR_APP_KEY")
                .setSupportMultiProcess(false)
                .setCustomController(new HnCustomController() {
                    @Override
                    public boolean isCanUseLocation() {
                        //管理定位信息
                        return super.isCanUseLocation();
                    }

                    @Override
                    public boolean isCanGetAllPackages() {
                        return super.isCanGetAllPackages();
                    }
                })
                .setRewardListener(new HnRewardListener() {
                    @Override
                    public void onReward(Bundle error) {
                    }
                })
                .build();
        HnAds.get().init(context, config);

        //创建一个AdSlot对象
        adSlot = new AdSlot.Builder()
                .setSlotId("YOUR_HONOR_SLOT_ID")
                .build();
        //创建激励视频广告回调监听
        rewardAdLoad = new RewardAdLoad.Builder()
                .setRewardAdLoadListener(adLoadListener)
                .setAdSlot(adSlot)
                .build();

        // loadAD dereferences rewardAdLoad, built just above and reused by every load, so calling
        // showAD before initAD would hit a null rewardAdLoad.
        loadAD();
    }

    private static HonorADMgr inst;
    private Activity activity;
    private boolean isADReady;
    private boolean isLoadAndPlay;
    private AdSlot adSlot;
    private RewardAdLoad rewardAdLoad;
    private RewardExpressAd rewardExpressAd ;

    private RewardAdLoadListener adLoadListener = new RewardAdLoadListener() {
        @Override
        public void onLoadSuccess(RewardExpressAd rewardExpressAd) {
            Log.d(TAG, "HonorSdk loadAD ok.");
            inst.rewardExpressAd = rewardExpressAd;
            isADReady = true;

            // Example: showAD with nothing loaded sets isLoadAndPlay and loads; this branch clears
            // the request, then showAD finds isADReady set and plays the ad.
            if (isLoadAndPlay) {
                isLoadAndPlay = false;

                showAD("");
            }
        }

        @Override
        public void onFailed(String code, String msg) {
            Log.d(TAG, "HonorSdk loadAD fail. code="+code+", msg="+msg);
            // When no request is waiting, a failure is only logged, and the next showAD starts a
            // new load.
            isADReady = false;

            if (isLoadAndPlay) {
                isLoadAndPlay = false;

                // The SDK's string error code is parsed to an int for the report.
                String parms = SdkMgr.inst().buildParms("sdk_ad", Integer.valueOf(code), "");
                MainActivity.inst.callUnity(parms);
            }
        }
    };

    private void loadAD() {
        Log.d(TAG, "HonorSdk loadAD.");
        rewardAdLoad.loadAd();
    }

    @Override
    public void showAD(String desc) {
        Log.d(TAG, "HonorSdk showAD.");
        if (isADReady) {
            // The flag is cleared before showing, so a second showAD during playback queues a new
            // request rather than reusing this ad.
            isADReady = false;

            rewardExpressAd.show(inst.activity, rewardAdStatusListener);

            // The next ad is preloaded at once, so a later showAD finds isADReady set if that load
            // has finished.
            loadAD();
        } else {
            isLoadAndPlay = true;
            loadAD();
        }
    }

    private RewardExpressAd.RewardAdStatusListener rewardAdStatusListener = new RewardExpressAd.RewardAdStatusListener() {
        @Override
        public void onRewardAdOpened() {
            Log.d(TAG, "onRewardAdOpened");
        }

        @Override
        public void onRewarded(RewardItem rewardItem) {
            Log.d(TAG, "HonorSdk onRewarded");

            // Only this callback reports back, with 1; closing and onVideoError send nothing to
            // the caller.
            String parms = SdkMgr.inst().buildParms("sdk_ad", 1, "");
            MainActivity.inst.callUnity(parms);
        }

        @Override
        public void onRewardAdClosed() {
        }

        /*
         * 视频播放失败
         * */
        @Override
        public void onVideoError(int errorCode) {
            Log.d(TAG, "onVideoError,errorCode: " + errorCode);
        }
    };

    @Override
    public void freeAD() {
    }
}
