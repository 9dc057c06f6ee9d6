/*
 * Starts crash reporting through the Bugly CrashReport library and reports game-supplied text as a
 * caught exception.
 */
package com.quanovik.molestory;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

public class BugMgr {
    private  static BugMgr _inst;
    public static BugMgr inst() {
        if (_inst  ==  null ) {
            _inst  = new BugMgr();
        }
        return _inst;
    }

    public void init(final Context ctx) {
        CrashReport.initCrashReport(ctx, "YOUR_BUGLY_APP_ID", false);
    }

    public void reportCrashInfo(String events) {
        // The Throwable is created here, so its stack trace points at this method.
        CrashReport.postCatchedException(new Throwable(events));
    }
}
