/*
 * Starts the app from the launcher intent in the manifest and lets the splash run its delay. It
 * then starts the MainActivity the splash asks for and checks that SDK init reached Unity and that
 * the OPPO ad SDK was set up. Bugly is pointed at TestHost's loopback server first.
 */
package com.quanovik.molestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Starts the app as the launcher does; it also serves as the README's start command, printing the log. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherSplashOpensMainActivityWhichInitsSdkAndAds() throws Exception {
        // Must come before the launch because Bugly uploads at start-up.
        TestHost.pointBuglyHere();
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric builds the application class the manifest names, so this checks the manifest
        // wiring.
        assertTrue(app instanceof GameApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        // Moves the main looper's clock on by two seconds, which is enough for the splash to start
        // the next activity after its delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Robolectric only records the started intent, so MainActivity is built from it by hand.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestHost.idle();
        assertEquals(main, MainActivity.inst);
        // Init success is the first message Unity gets.
        assertEquals(TestHost.msg("sdk_init", 1, ""), TestHost.unity().get(0));
        // The manifest channel is 2005 (OPPO), so the OPPO ad init callback has run and logged.
        assertTrue(ShadowLog.getLogsForTag("SDK").stream().anyMatch(item -> item.msg.equals("OPPOSdk initAD onSuccess.")));
    }
}
