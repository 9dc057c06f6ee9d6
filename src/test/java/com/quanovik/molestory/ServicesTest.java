/*
 * Checks MarketMgr's store intent and Utils' signature, meta-data and JSON helpers against
 * Robolectric's package manager, on a SplashActivity that is only constructed and never started.
 * Each test first edits the shadow package manager, so the helper reads the data the test chose.
 */
package com.quanovik.molestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The store page and Utils, as Unity calls them on a plain activity of the app. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private final Activity activity = Robolectric.buildActivity(SplashActivity.class).get();

    @Test
    public void storePageOpensInTheChannelsStoreAndAMissingStoreIsOnlyLogged() {
        // "honor" gives a market URL for the package name plus .honor, aimed at the Honor store
        // package and started in a new task.
        MarketMgr.inst().openAppMarket(activity, "honor");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.quanovik.molestory.honor", intent.getDataString());
        assertEquals("com.hihonor.appmarket", intent.getPackage());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // "appstore" starts nothing.
        MarketMgr.inst().openAppMarket(activity, "appstore");
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With checkActivities on, starting an intent that no activity resolves throws, so the
        // missing "mi" store must be caught by openAppMarket and logged.
        shadowOf(activity.getApplication()).checkActivities(true);
        MarketMgr.inst().openAppMarket(activity, "mi");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("SDK").stream().anyMatch(item -> item.msg.startsWith("gotoAppMarket error=")));
    }

    @Test
    public void signatureIsTheUpperCaseSha1OfTheFirstCertificate() {
        // Two signatures are set, and only the first is hashed.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
                new Signature[] {new Signature("abc".getBytes()), new Signature("other".getBytes())};
        // SHA1("abc") = a9993e364706816aba3e25717850c26c9cd0d89d: 06 keeps its leading zero.
        assertEquals("A9:99:3E:36:47:06:81:6A:BA:3E:25:71:78:50:C2:6C:9C:D0:D8:9D", Utils.getSignature(activity));
    }

    @Test
    public void metaDataIsReadFromThisActivityAndIsNullWhenAbsent() throws Exception {
        // The meta-data goes on this activity's own entry, which shows that getMetaData reads the
        // activity and not the application.
        ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
        info.metaData = new Bundle();
        info.metaData.putString("unity.splash-mode", "0");
        shadowOf(activity.getPackageManager()).addOrUpdateActivity(info);
        assertEquals("0", Utils.getMetaData(activity, "unity.splash-mode"));
        // A key missing from the activity gives null.
        assertNull(Utils.getMetaData(activity, "channelid"));
    }

    @Test
    public void jsonIsReadAndWritten() {
        // A round trip keeps the key order and the compact form.
        assertEquals("{\"a\":7,\"b\":\"x\"}", Utils.getJsonString(Utils.getJsonObject("{\"a\":7,\"b\":\"x\"}")));
    }
}
