/*
 * Wraps a rewarded-video SDK whose init finishes in a callback that builds adParams and starts the
 * first load. Unlike the other managers, each load creates a new UnifiedVivoRewardVideoAd.
 * isLoading keeps loads from overlapping, and the next ad loads when the shown one closes rather
 * than right after showAD. showAD reports -1 through MainActivity.inst.callUnity before init
 * succeeds; after that it plays a ready ad or queues the request with isLoadAndPlay for onAdReady.
 * Load failures with a waiting caller report the SDK code, and onRewardVerify reports 1.
 */
package com.quanovik.molestory.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.quanovik.molestory.MainActivity;
import com.quanovik.molestory.SdkMgr;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class VivoADMgr implements IADInterface {
    public String TAG = "SDK";

    public VivoADMgr() {
        inst = this;
        isADReady = false;
        isLoadAndPlay = false;
    }

    @Override
    public void initAD(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;

        // The controller below permits every use it is asked about, but returns null for IMEI and
        // location.
        VAdConfig vAdConfig = new VAdConfig.Builder()
                .setMediaId("YOUR_VIVO_MEDIA_ID")
                .setCustomController(new VCustomController() {
                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseApplist() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseImsi() {
                        return true;
                    }

                    @Override
                    public boolean isCanPersonalRecommend() {
                        return true;
                    }
                })
                .build();
        // Init is given the Application, not the activity; success and failure both arrive in this
        // callback.
        VivoAdManager.getInstance().init(activity.getApplication(), vAdConfig, new VInitCallback() {
            @Override
            public void suceess() {
                Log.d(TAG, "VivoADMgr init suceess");
                isSdkReady = true;

                // adParams is built only here, and loadAD passes it to every new ad, so loads can
                // only start after init succeeds; showAD's isSdkReady check keeps them from
                // starting earlier.
                adParams = new AdParams.Builder("YOUR_VIVO_POS_ID").build();

                loadAD();
            }

            @Override
            public void failed(VivoAdError vivoAdError) {
                Log.d(TAG, "VivoADMgr init failed: " + vivoAdError.toString());
                // After a failed init, every showAD reports -1, and init is not retried.
                isSdkReady = false;
            }
        });
    }

    private Activity activity;
    private Context context;
    private boolean isSdkReady;
    private boolean isADReady;
    private boolean isLoadAndPlay;
    private boolean isLoading;
    private UnifiedVivoRewardVideoAd rewardVideoAd;
    private AdParams adParams;

    private void loadAD() {
        Log.d(TAG, "VivoADMgr loadAD.");
        // Each load replaces rewardVideoAd with a new object. While a load is pending, no other
        // starts, so the ad that reports ready is the one that showAD plays.
        if (isLoading) {
            return;
        }
        isLoading = true;
        rewardVideoAd = new UnifiedVivoRewardVideoAd(context, adParams, rewardVideoAdListener);
        // Each new ad gets both listeners before loadAd, so readiness, reward and media events
        // reach this manager.
        rewardVideoAd.setMediaListener(mediaListener);
        rewardVideoAd.loadAd();
    }

    private UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            Log.d(TAG, "VivoADMgr onAdReady");
            // Clearing isLoading lets the next loadAD, from onAdClose or showAD, create a new
            // object.
            isLoading = false;
            isADReady = true;

            // Example: showAD called before a pending load finishes sets isLoadAndPlay while
            // loadAD returns early; this branch then clears the request, and showAD plays the ad
            // from that load.
            if (isLoadAndPlay) {
                isLoadAndPlay = false;

                showAD("");
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "VivoADMgr onAdFailed: " + vivoAdError.toString());
            // isLoading is cleared on failure as well, so the next showAD starts a fresh load
            // instead of returning early.
            isLoading = false;
            isADReady = false;

            // When no caller is waiting, the failure is only logged.
            if (isLoadAndPlay) {
                isLoadAndPlay = false;

                String parms = SdkMgr.inst().buildParms("sdk_ad", vivoAdError.getCode(), "");
                MainActivity.inst.callUnity(parms);
            }
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "VivoADMgr onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "VivoADMgr onAdShow");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "VivoADMgr onAdClose");
            // The next ad is prepared only once the shown one closes, unless a showAD called before
            // then has already started that load.
            loadAD();
        }

        @Override
        public void onRewardVerify() {
            Log.d(TAG, "VivoADMgr onRewardVerify");

            // The reward is reported on verification, independent of closing; closing only
            // triggers the next load.
            String parms = SdkMgr.inst().buildParms("sdk_ad", 1, "");
            MainActivity.inst.callUnity(parms);
        }
    };

    /**
     * Media events are only logged and change no state.
     */
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d(TAG, "VivoADMgr onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "VivoADMgr onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "VivoADMgr onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d(TAG, "VivoADMgr onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "VivoADMgr onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "VivoADMgr onVideoCached");
        }
    };

    @Override
    public void showAD(String desc) {
        Log.d(TAG, "VivoADMgr showAD.");

        // Until init succeeds, rewardVideoAd and adParams are null, so the request is answered
        // with -1 at once.
        if (!isSdkReady) {
            String parms = SdkMgr.inst().buildParms("sdk_ad", -1, "");
            MainActivity.inst.callUnity(parms);

            return;
        }

        if (isADReady) {
            // The flag is cleared before showing, so a call during playback takes the queued
            // branch; unlike the other managers, no preload starts here.
            isADReady = false;

            rewardVideoAd.showAd(activity);
        } else {
            // The request is queued; onAdReady for the pending or new load calls showAD again.
            isLoadAndPlay = true;
            loadAD();
        }
    }

    @Override
    public void freeAD() {

    }

    private static VivoADMgr inst;
}
