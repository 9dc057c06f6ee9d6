// Stand-in for the union SDK (sign-in and billing): keeps the notifiers and reports on the main thread.
package com.lijinguc;

import android.os.Handler;
import android.os.Looper;

import com.lijinguc.notifier.ExitNotifier;
import com.lijinguc.notifier.InitNotifier;
import com.lijinguc.notifier.LoginNotifier;
import com.lijinguc.notifier.LogoutNotifier;
import com.lijinguc.notifier.PayNotifier;
import com.lijinguc.notifier.SwitchAccountNotifier;

public class Platform {
    private static final Platform instance = new Platform();
    InitNotifier initNotifier;
    LoginNotifier loginNotifier;
    LogoutNotifier logoutNotifier;
    SwitchAccountNotifier switchAccountNotifier;
    PayNotifier payNotifier;
    ExitNotifier exitNotifier;
    private String nextOutcome;

    public static Platform getInstance() {
        return instance;
    }

    public void setInitNotifier(InitNotifier notifier) {
        initNotifier = notifier;
    }

    public void setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
    }

    public void setLogoutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
    }

    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        switchAccountNotifier = notifier;
    }

    public void setPayNotifier(PayNotifier notifier) {
        payNotifier = notifier;
    }

    public void setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
    }

    public boolean isShowExitDialog() {
        return true;
    }

    /** For tests and runs: the service's answer ("ok", "cancel" or "fail") to the next call. */
    public void setNextOutcome(String outcome) {
        nextOutcome = outcome;
    }

    /** Takes the next outcome, or the usual one, now, and reports it later on the main thread. */
    void report(String usual, Runnable ok, Runnable cancel, Runnable fail) {
        String outcome = nextOutcome == null ? usual : nextOutcome;
        nextOutcome = null;
        new Handler(Looper.getMainLooper()).post(outcome.equals("ok") ? ok : outcome.equals("cancel") ? cancel : fail);
    }
}
