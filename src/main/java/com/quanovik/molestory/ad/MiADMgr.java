/*
 * Drives a rewarded-video SDK whose init completes in a callback; only on success is the
 * RewardVideoAd created and the first load started. Until then showAD reports -1 through
 * MainActivity.inst.callUnity. After init it plays a ready ad and preloads the next, or queues the
 * request with isLoadAndPlay so the load listener shows the ad or reports the load error code. A
 * reward reports 1.
 */
package com.quanovik.molestory.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.quanovik.molestory.MainActivity;
import com.quanovik.molestory.SdkMgr;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.RewardVideoAd;

public class MiADMgr implements IADInterface {
    public String TAG = "SDK";

    @Override
    public void initAD(Activity activity, Context context) {
        this.activity = activity;
        this.appId = "YOUR_MI_APP_ID";
        // upId is the id passed to every loadAd call.
        this.upId = "YOUR_MI_UP_ID";

        MimoSdk.init(context, new MimoSdk.InitCallback() {
            @Override
            public void success() {
                Log.d(TAG, "MimoSdk.init OK");

                // showAD is gated by this flag, so it only reaches rewardVideoAd after this
                // callback has created it on the following lines.
                isSdkReady = true;

                rewardVideoAd = new RewardVideoAd();

                loadAD();
            }

            @Override
            public void fail(int code, String msg) {
                Log.d(TAG, String.format("MimoSdk.init fail. code=%d, msg=%s", code, msg));
                // After a failed init, every showAD reports -1, and init is not retried.
                isSdkReady = false;
            }
        });
    }

    private String appId;
    private String upId;
    private Activity activity;
    private RewardVideoAd rewardVideoAd;
    private boolean isSdkReady = false;
    private boolean isADReady = false;
    private boolean isLoadAndPlay = false;

    private RewardVideoAd.RewardVideoLoadListener rewardVideoLoadListener = new RewardVideoAd.RewardVideoLoadListener() {
        @Override
        public void onAdLoadSuccess() {
            isADReady = true;
            // A request is queued: it is cleared, then showAD finds isADReady set and plays.
            if (isLoadAndPlay) {
                isLoadAndPlay = false;

                showAD("");
            }
        }

        @Override
        public void onAdLoadFailed(int code, String msg) {
            Log.d(TAG, String.format("MimoSdk.loadAD fail. code=%d, msg=%s", code, msg));
            // When no caller is waiting, the failure is only logged, and the next showAD loads
            // again.
            isADReady = false;

            if (isLoadAndPlay) {
                isLoadAndPlay = false;

                String parms = SdkMgr.inst().buildParms("sdk_ad", code, "");
                MainActivity.inst.callUnity(parms);
            }
        }

        // A request succeeding does not mark the ad ready; only onAdLoadSuccess does.
        @Override
        public void onAdRequestSuccess() {

        }
    };

    private void loadAD() {
        rewardVideoAd.loadAd(upId, rewardVideoLoadListener);
    }

    @Override
    public void showAD(String desc) {
        if (!isSdkReady) {
            String parms = SdkMgr.inst().buildParms("sdk_ad", -1, "");
            MainActivity.inst.callUnity(parms);

            return;
        }

        if (isADReady) {
            // The flag is cleared before playing, so a repeat call during playback queues a new
            // load instead.
            isADReady = false;

            rewardVideoAd.showAd(activity, rewardVideoInteractionListener);

            loadAD();
        } else {
            isLoadAndPlay = true;
            loadAD();
        }
    }

    private RewardVideoAd.RewardVideoInteractionListener rewardVideoInteractionListener = new RewardVideoAd.RewardVideoInteractionListener() {
        @Override
        public void onAdPresent() {

        }

        @Override
        public void onVideoStart() {

        }

        @Override
        public void onVideoPause() {

        }

        @Override
        public void onVideoComplete() {

        }

        // This is the only interaction callback that reports to the caller; failures, skips and
        // dismissal send nothing.
        @Override
        public void onReward() {
            String parms = SdkMgr.inst().buildParms("sdk_ad", 1, "");
            MainActivity.inst.callUnity(parms);
        }

        @Override
        public void onAdDismissed() {
        }

        @Override
        public void onAdClick() {

        }

        @Override
        public void onAdFailed(String msg) {

        }

        @Override
        public void onPicAdEnd() {

        }

        @Override
        public void onVideoSkip() {

        }
    };

    @Override
    public void freeAD() {
        // rewardVideoAd exists only after init succeeded, so there is nothing to destroy before.
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
    }
}
