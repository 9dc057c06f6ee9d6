/*
 * Drives ADMgr over the HUAWEI, OPPO, VIVO, MI and HONOR channel ids and checks the sdk_ad
 * messages it sends Unity. Each case starts MainActivity through TestHost, inits a channel, then
 * steps the main looper by hand, so the order of init callback, ad load and showAD is fixed.
 * TestHost.unity reads the messages back in order. The failNext hooks of the ad SDK classes make
 * one chosen init or load fail, so one test can cover both the success and the failure paths.
 */
package com.quanovik.molestory;

import static com.quanovik.molestory.TestHost.idle;
import static com.quanovik.molestory.TestHost.msg;
import static com.quanovik.molestory.TestHost.unity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.heytap.msp.mobad.api.MobAdManager;
import com.hihonor.adsdk.reward.RewardAdLoad;
import com.huawei.hms.ads.reward.RewardAd;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** Rewarded ads through ADMgr as Unity reaches them: initAD with the channel id, then showAD. */
@RunWith(RobolectricTestRunner.class)
public class ADMgrTest {
    /**
     * Channel ids as ADMgr.initAD takes them; 2005 (OPPO) is also the manifest channel that
     * SdkMgrTest reads back.
     */
    private static final int HUAWEI = 2004, OPPO = 2005, VIVO = 2006, MI = 2008, HONOR = 2034;
    private static final List<Integer> CHANNELS = List.of(HUAWEI, OPPO, VIVO, MI, HONOR);
    /** Makes the next load of each channel's ad SDK fail with the given code (OPPO's without one when null). */
    private static final Map<Integer, Consumer<Integer>> FAIL_NEXT_LOAD = Map.of(
            HUAWEI, RewardAd::failNextLoad,
            OPPO, com.heytap.msp.mobad.api.ad.RewardVideoAd::failNextLoad,
            VIVO, UnifiedVivoRewardVideoAd::failNextLoad,
            MI, com.miui.zeus.mimo.sdk.RewardVideoAd::failNextLoad,
            HONOR, code -> RewardAdLoad.failNextLoad(String.valueOf(code)));
    private MainActivity main;

    @Before
    public void start() throws Exception {
        main = TestHost.startMain();
        ShadowLog.clear();
    }

    /** initAD; for the SDKs whose init ends in a callback, that callback runs too. */
    private void initAD(int channel) {
        ADMgr.inst().initAD(main, main, channel);
        // OPPO, VIVO and MI answer init through a task posted to the main looper; runOneTask runs
        // only that task, so any load the init callback starts stays queued and a test can call
        // showAD before it ends.
        if (channel == OPPO || channel == VIVO || channel == MI) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    @Test
    public void aPreloadedAdPlaysAtOnceAndRewardsOnce() {
        for (int channel : CHANNELS) {
            // Cleared for each channel so that unity() holds only this channel's messages.
            ShadowLog.clear();
            initAD(channel);
            idle();
            ADMgr.inst().showAD("reward");
            idle();
            // Exactly one sdk_ad with code 1 and empty data, although the ad fires its open,
            // reward and close callbacks in one task.
            assertEquals("channel " + channel, List.of(msg("sdk_ad", 1, "")), unity());
        }
    }

    @Test
    public void aShowBeforeTheLoadEndsWaitsAndPlaysOnce() {
        for (int channel : CHANNELS) {
            ShadowLog.clear();
            initAD(channel);
            ADMgr.inst().showAD("reward");
            // The load is still queued, so showAD has to wait instead of answering.
            assertEquals("channel " + channel, List.of(), unity());
            idle();
            // The idle finishes the load, then the waiting show plays, and there is still only one
            // message.
            assertEquals("channel " + channel, List.of(msg("sdk_ad", 1, "")), unity());
        }
    }

    @Test
    public void aFailedPendingLoadSendsItsCode() {
        for (int channel : CHANNELS) {
            // On every channel a failed load answers with the SDK's own code, here 7.
            assertPendingLoadFailureSends(channel, 7, 7);
        }
        // OPPO's failure without a code (onAdFailed with only a message) is reported as -1.
        assertPendingLoadFailureSends(OPPO, null, -1);
    }

    /**
     * Arms one failing load, checks that the failed preload sends nothing, then arms another and
     * expects showAD to send sent as the sdk_ad code; code and sent differ only in OPPO's null
     * case.
     */
    private void assertPendingLoadFailureSends(int channel, Integer code, int sent) {
        ShadowLog.clear();
        // Armed before initAD so that the preload itself fails.
        FAIL_NEXT_LOAD.get(channel).accept(code);
        initAD(channel);
        idle();
        assertEquals("a failed preload sends nothing, channel " + channel, List.of(), unity());
        // Re-armed so that any load started by showAD fails with the same code.
        FAIL_NEXT_LOAD.get(channel).accept(code);
        ADMgr.inst().showAD("reward");
        idle();
        assertEquals("channel " + channel, List.of(msg("sdk_ad", sent, "")), unity());
    }

    @Test
    public void miOppoAndVivoAnswerMinusOneUntilInitSucceeds() {
        // Each of these three SDKs fails its next init once, and the loop's initAD calls use up
        // the hooks in turn.
        MimoSdk.failNextInit(-100);
        MobAdManager.getInstance().failNextInit("no network");
        VivoAdManager.getInstance().failNextInit(-100);
        for (int channel : List.of(MI, OPPO, VIVO)) {
            ShadowLog.clear();
            initAD(channel);
            ADMgr.inst().showAD("reward");
            idle();
            // When init has failed, showAD answers -1 instead of playing.
            assertEquals("channel " + channel, List.of(msg("sdk_ad", -1, "")), unity());
        }
    }

    @Test
    public void noChannelOnlyLogs() {
        // Channel -1 matches no SDK, and no init callback is posted, so initAD is called directly
        // instead of through the helper.
        ADMgr.inst().initAD(main, main, -1);
        ADMgr.inst().showAD("reward");
        idle();
        // Nothing reaches Unity; the miss is only logged under the SDK tag.
        assertEquals(List.of(), unity());
        assertTrue(ShadowLog.getLogsForTag("SDK").stream().anyMatch(item -> item.msg.equals("showAD fail(channelid=-1)")));
    }

    @Test
    public void freeADFreesTheMiAndOppoAds() {
        // The first round frees ads whose SDK init failed, which only has to pass without error,
        // because its logs are cleared at 160.
        MimoSdk.failNextInit(-100);
        MobAdManager.getInstance().failNextInit("no network");
        for (int channel : List.of(MI, OPPO)) {
            initAD(channel);
            idle();
            ADMgr.inst().freeAD();
        }
        ShadowLog.clear();
        initAD(MI);
        idle();
        ADMgr.inst().freeAD();
        initAD(OPPO);
        idle();
        ADMgr.inst().freeAD();
        // MI's freeAD destroys its reward ad, and that is the first MimoSdk log after the clear.
        assertEquals("reward video ad destroyed", ShadowLog.getLogsForTag("MimoSdk").get(0).msg);
        // OPPO's freeAD destroys the ad and then exits MobAd, in that order.
        assertEquals(List.of("reward video ad destroyed", "exit"),
                ShadowLog.getLogsForTag("MobAd").stream().map(item -> item.msg).collect(java.util.stream.Collectors.toList()));
    }
}
