/*
 * Calls SdkMgr's public methods the way Unity does and checks the JSON messages they send back,
 * read through TestHost.unity, along with what the union SDK logs and what Bugly uploads.
 * Platform.setNextOutcome chooses how the next SDK call ends: "fail", "cancel" or "ok". Most cases
 * start MainActivity first, since SdkMgr reports through it. They idle the main looper after each
 * call so that posted callbacks run before the check.
 */
package com.quanovik.molestory;

import static com.quanovik.molestory.TestHost.idle;
import static com.quanovik.molestory.TestHost.msg;
import static com.quanovik.molestory.TestHost.unity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import com.lijinguc.Platform;
import com.lijinguc.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** SdkMgr's calls as Unity makes them, on the union SDK stand-in, read from what reached Unity. */
@RunWith(RobolectricTestRunner.class)
public class SdkMgrTest {
    /**
     * A full pay request; its price 30, orderid o-77 and extension ext-1 come back in the success
     * data as ext-1|30|o-77.
     */
    private static final String PAY_JSON = "{\"serverid\":\"s1\",\"servername\":\"North\",\"rolename\":\"Mole\","
            + "\"roleid\":\"r9\",\"rolelevel\":\"12\",\"rolecreatetime\":\"1700000000\",\"orderid\":\"o-77\","
            + "\"goodsName\":\"Gems\",\"buyNum\":3,\"price\":30,\"goodsid\":\"g6\",\"goodsDesc\":\"60 gems\","
            + "\"rate\":10.0,\"extension\":\"ext-1\"}";

    /**
     * True when any log under the tag contains the text; an exact match is not needed.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void initFailureGivesZeroAndAnEmptyChannelGivesAdMgrMinusOne() throws Exception {
        // Makes the SDK init that MainActivity's create runs fail, which is reported as sdk_init
        // 0.
        Platform.getInstance().setNextOutcome("fail");
        TestHost.startMain();
        assertEquals(List.of(msg("sdk_init", 0, "")), unity());

        ShadowLog.clear();
        // Without the channelid meta-data, SDK init still succeeds, but ADMgr gets channel -1 and
        // logs it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.quanovik.molestory").applicationInfo.metaData.remove("channelid");
        TestHost.startMain();
        assertEquals(List.of(msg("sdk_init", 1, "")), unity());
        assertTrue(logged("SDK", "initAD channelid=-1"));
    }

    @Test
    public void loginGivesTheEightFieldsThenTheFloatingButtonAndCancelOrFailure() throws Exception {
        TestHost.startMain();
        ShadowLog.clear();
        SdkMgr.inst().login();
        idle();
        List<String> sent = unity();
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).startsWith("{\"type\":\"sdk_login\",\"code\":1,\"data\":\""));
        // Split on double quotes, the pieces are brace, type, colon, sdk_login, comma, code,
        // colon-1-comma, data, colon, then the data value at index 9; the limit -1 keeps empty
        // trailing fields, so the count of 8 is exact.
        String[] fields = sent.get(0).split("\"")[9].split("\\|", -1);
        assertEquals(8, fields.length);
        // Fields 0, 1 and 4 vary by login and are only checked to be present; fields 2, 3 and 5
        // match getChannelId, the gameid extra and getCpsId.
        assertFalse(fields[0].isEmpty() || fields[1].isEmpty() || fields[4].isEmpty());
        assertEquals(List.of("2005", "YOUR_GAME_ID", "2005_0", "YOUR_REGIONAL_ID", "3"),
                List.of(fields[2], fields[3], fields[5], fields[6], fields[7]));
        // After a successful login, function 102 is called, the same one showCenter calls.
        assertTrue(logged("UnionSDK", "callFunction 102"));

        ShadowLog.clear();
        Platform.getInstance().setNextOutcome("cancel");
        SdkMgr.inst().login();
        idle();
        Platform.getInstance().setNextOutcome("fail");
        SdkMgr.inst().login();
        idle();
        // Cancel maps to -1 and fail to 0, and neither calls function 102.
        assertEquals(List.of(msg("sdk_login", -1, ""), msg("sdk_login", 0, "")), unity());
        assertFalse(logged("UnionSDK", "callFunction"));
    }

    @Test
    public void logoutAndSwitchAccountReportAsLogout() throws Exception {
        MainActivity main = TestHost.startMain();
        ShadowLog.clear();
        SdkMgr.inst().logout();
        idle();
        Platform.getInstance().setNextOutcome("fail");
        SdkMgr.inst().logout();
        idle();
        User.getInstance().switchAccount(main);
        idle();
        // A cancelled switch sends nothing, which is why five actions give four messages.
        Platform.getInstance().setNextOutcome("cancel");
        User.getInstance().switchAccount(main);
        idle();
        Platform.getInstance().setNextOutcome("fail");
        User.getInstance().switchAccount(main);
        idle();
        // Logout and switchAccount both report as sdk_logout: success gives 1 and fail gives 0.
        assertEquals(List.of(msg("sdk_logout", 1, ""), msg("sdk_logout", 0, ""), msg("sdk_logout", 1, ""),
                msg("sdk_logout", 0, "")), unity());
    }

    @Test
    public void payIsUnpaidUnlessTheServicePaysOrTheUserCancels() throws Exception {
        TestHost.startMain();
        ShadowLog.clear();
        // With no outcome chosen, the pay ends as -1.
        SdkMgr.inst().pay(PAY_JSON);
        idle();
        Platform.getInstance().setNextOutcome("ok");
        SdkMgr.inst().pay(PAY_JSON);
        idle();
        Platform.getInstance().setNextOutcome("cancel");
        SdkMgr.inst().pay(PAY_JSON);
        idle();
        // ok gives 1 with extension|price|orderid taken from PAY_JSON, and cancel gives -2.
        assertEquals(List.of(msg("sdk_pay", -1, ""), msg("sdk_pay", 1, "ext-1|30|o-77"), msg("sdk_pay", -2, "")), unity());
    }

    @Test
    public void eventsGoToRoleDataCrashReportsOrUploadNode() throws Exception {
        TestHost.startMain();
        ShadowLog.clear();
        // The key here is roleCreateTime in camel case, where PAY_JSON has rolecreatetime; the
        // string stops before the sendtype value so each call can finish it.
        String role = "{\"serverid\":\"s1\",\"servername\":\"North\",\"rolename\":\"Mole\",\"roleid\":\"r9\","
                + "\"viplevel\":\"2\",\"rolelevel\":\"13\",\"roleCreateTime\":\"1700000000\",\"sendtype\":";
        // Role_Data events go to role reporting; sendtype 2 is logged as a level-up, with viplevel
        // 2 placed after the create time.
        SdkMgr.inst().eventUpload("Role_Data", role + "2}");
        assertTrue(logged("UnionSDK", "role s1|North|Mole|r9|13|1700000000|2|鼹鼠 level up"));
        // roleData with sendtype 1 reports the same fields as online.
        SdkMgr.inst().roleData(role + "1}");
        assertTrue(logged("UnionSDK", "role s1|North|Mole|r9|13|1700000000|2|鼹鼠 online"));
        // Any other event name goes to uploadNode with its data unchanged.
        SdkMgr.inst().eventUpload("Level_Up", "{\"level\":13}");
        assertTrue(logged("UnionSDK", "uploadNode Level_Up {\"level\":13}"));

        // Each poll waits up to 3 seconds, so the loop ends after 3 quiet seconds and the next
        // upload is the crash report.
        while (TestHost.uploads.poll(3, TimeUnit.SECONDS) != null) {
            // Bugly's own start-up uploads end first.
        }
        // Crash_Info goes to Bugly as a report and not to the union SDK.
        SdkMgr.inst().eventUpload("Crash_Info", "NullReferenceException at Shop.Open");
        assertNotNull("crash report upload", TestHost.uploads.poll(20, TimeUnit.SECONDS));
        // None of these events sends anything to Unity.
        assertTrue(unity().isEmpty());
    }

    @Test
    public void userCentreAndExit() throws Exception {
        MainActivity main = TestHost.startMain();
        ShadowLog.clear();
        // The flag comes back as the string "true", not a boolean.
        assertEquals("true", SdkMgr.inst().isShowCenter());
        SdkMgr.inst().showCenter();
        assertTrue(logged("UnionSDK", "callFunction 102"));
        assertEquals("true", SdkMgr.inst().isExitGameUI());

        // idle runs inside the guard because the exit may come from a posted callback.
        assertEndsProcess(() -> {
            SdkMgr.inst().exitGameUI();
            idle();
        });
        assertTrue(main.isFinishing());
        // The first activity is finishing, so a new one is started; exitGame is checked without
        // idling.
        MainActivity again = TestHost.startMain();
        assertEndsProcess(() -> SdkMgr.inst().exitGame());
        assertTrue(again.isFinishing());
    }

    @SuppressWarnings("removal")
    private static void assertEndsProcess(Runnable exit) {
        SecurityManager none = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            exit.run();
            fail("the process was not asked to end");
        } catch (RuntimeException e) {
            Throwable cause = e;
            // The exit may arrive wrapped in other exceptions, so the cause chain is walked up to
            // the SecurityException.
            while (!(cause instanceof SecurityException) && cause.getCause() != null) {
                cause = cause.getCause();
            }
            assertEquals("exit 0", cause.getMessage());
        } finally {
            System.setSecurityManager(none);
        }
    }

    @Test
    public void channelValuesAndMessages() {
        // These calls need no started activity; they read the channel values and extras directly.
        assertEquals("2005", SdkMgr.inst().getChannelId());
        assertEquals("2005_0", SdkMgr.inst().getCpsId());
        assertEquals("YOUR_GAME_ID", SdkMgr.inst().getExtrasConfig("gameid"));
        // The data goes between the quotes unchanged; buildParms2 gives the same shape for these
        // inputs.
        assertEquals("{\"type\":\"sdk_pay\",\"code\":1,\"data\":\"a|9.9|o1\"}", SdkMgr.inst().buildParms("sdk_pay", 1, "a|9.9|o1"));
        assertEquals("{\"type\":\"sdk_ad\",\"code\":-1,\"data\":\"\"}", SdkMgr.inst().buildParms2("sdk_ad", -1, ""));
    }
}
