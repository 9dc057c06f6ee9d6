/*
 * Wraps a rewarded-video SDK whose init finishes in a callback. That callback creates the
 * RewardVideoAd, bound once to rewardVideoAdListener, and starts the first load. Until init
 * succeeds, showAD reports -1 through MainActivity.inst.callUnity. After that it plays a ready ad
 * and preloads the next, or queues the request with isLoadAndPlay so the listener plays the ad or
 * reports a failure code. freeAD destroys the ad and exits the SDK manager.
 */
package com.quanovik.molestory.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IInitListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.quanovik.molestory.MainActivity;
import com.quanovik.molestory.SdkMgr;

public class OppoADMgr implements IADInterface {
    public String TAG = "SDK";

    /**
     * Records this as the static inst, whose activity the init callback hands to the new
     * RewardVideoAd.
     */
    public OppoADMgr() {
        inst = this;
        isADReady = false;
        isLoadAndPlay = false;
    }

    @Override
    public void initAD(Activity activity, Context context) {
        Log.d(TAG, "OPPOSdk initAD.");

        this.activity = activity;
        this.context = context;

        InitParams params = new InitParams.Builder()
                .setDebug(true)
                .build();
        MobAdManager.getInstance().init(context, "YOUR_OPPO_APP_ID", params, new IInitListener() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "OPPOSdk initAD onSuccess.");

                isSdkReady = true;
                // The listener is passed in only here, which is why loadAd and showAd take none;
                // the field initializer has already set it.
                rewardVideoAd = new RewardVideoAd(inst.activity, "YOUR_OPPO_POS_ID", rewardVideoAdListener);
                loadAD();
            }

            @Override
            public void onFailed(String msg) {
                Log.d(TAG, String.format("OPPOSdk initAD onFailed=%s", msg));

                isSdkReady = false;
            }
        });
    }

    private Activity activity;
    private Context context;
    private boolean isSdkReady;
    private boolean isADReady;
    private boolean isLoadAndPlay;
    private RewardVideoAd rewardVideoAd;

    private void loadAD() {
        Log.d(TAG, "OPPOSdk loadAD.");
        RewardVideoAdParams params = new RewardVideoAdParams.Builder()
                .setFetchTimeout(3000)
                .build();
        // This runs again after every show, so the same RewardVideoAd object is reloaded rather
        // than replaced.
        rewardVideoAd.loadAd(params);
    }

    private IRewardVideoAdListener rewardVideoAdListener = new IRewardVideoAdListener() {
        @Override
        public void onAdSuccess() {
            isADReady = true;
            // A request is queued: it is cleared, then showAD sees isADReady and plays.
            if (isLoadAndPlay) {
                isLoadAndPlay = false;

                showAD("");
            }
        }

        @Override
        public void onVideoPlayStart() {

        }

        @Override
        public void onVideoPlayComplete() {

        }

        @Override
        public void onVideoPlayClose(long l) {

        }

        @Override
        public void onVideoPlayError(String s) {

        }

        // This overload carries no code, so a waiting caller gets -1, the same value showAD
        // reports before init; the int overload below forwards the SDK code.
        @Override
        public void onAdFailed(String msg) {
            Log.d(TAG, String.format("OPPOSdk onAdFailed. msg=%s", msg));
            // Failures with no waiting caller are only logged, and the next showAD loads again.
            isADReady = false;
            if (isLoadAndPlay) {
                isLoadAndPlay = false;

                String parms = SdkMgr.inst().buildParms("sdk_ad", -1, "");
                MainActivity.inst.callUnity(parms);
            }
        }

        @Override
        public void onAdFailed(int code, String msg) {
            Log.d(TAG, String.format("OPPOSdk onAdFailed. code=%d, msg=%s", code, msg));
            isADReady = false;
            if (isLoadAndPlay) {
                isLoadAndPlay = false;

                String parms = SdkMgr.inst().buildParms("sdk_ad", code, "");
                MainActivity.inst.callUnity(parms);
            }
        }

        @Override
        public void onLandingPageOpen() {

        }

        @Override
        public void onLandingPageClose() {

        }

        @Override
        public void onAdClick(long l) {

        }

        @Override
        public void onReward(Object... objects) {
            // This is the only callback that reports success (1); close, play errors and clicks
            // send nothing.
            String parms = SdkMgr.inst().buildParms("sdk_ad", 1, "");
            MainActivity.inst.callUnity(parms);
        }
    };

    @Override
    public void showAD(String desc) {
        Log.d(TAG, "OPPOSdk showAD.");

        // isSdkReady also guarantees that rewardVideoAd exists before it is used below.
        if (!isSdkReady) {
            String parms = SdkMgr.inst().buildParms("sdk_ad", -1, "");
            MainActivity.inst.callUnity(parms);

            return;
        }

        if (isADReady) {
            // The flag is cleared before showing, so a repeat call during playback queues a fresh
            // load.
            isADReady = false;

            rewardVideoAd.showAd();

            loadAD();
        } else {
            isLoadAndPlay = true;
            loadAD();
        }
    }

    @Override
    public void freeAD() {
        // Destroys the ad, if init succeeded and created one, before MobAdManager exits.
        if (rewardVideoAd != null) {
            rewardVideoAd.destroyAd();
        }

        MobAdManager.getInstance().exit(activity);
    }

    private static OppoADMgr inst;
}
