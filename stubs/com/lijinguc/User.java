// Stand-in for the union SDK's sign-in: one local account on this install.
package com.lijinguc;

import android.app.Activity;
import android.util.Log;

import com.lijinguc.entity.GameRoleInfo;
import com.lijinguc.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User instance = new User();

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        final Platform platform = Platform.getInstance();
        final String outcome = platform.takeOutcome("ok");
        final UserInfo user = localUser(activity);
        Platform.post(() -> {
            if (outcome.equals("ok")) {
                platform.loginNotifier.onSuccess(user);
            } else if (outcome.equals("cancel")) {
                platform.loginNotifier.onCancel();
            } else {
                platform.loginNotifier.onFailed("login failed", "");
            }
        });
    }

    public void logout(Activity activity) {
        final Platform platform = Platform.getInstance();
        final boolean ok = platform.takeOutcome("ok").equals("ok");
        Platform.post(() -> {
            if (ok) {
                platform.logoutNotifier.onSuccess();
            } else {
                platform.logoutNotifier.onFailed("logout failed", "");
            }
        });
    }

    /** For tests and runs: the player switches account from the SDK's own UI. */
    public void switchAccount(Activity activity) {
        final Platform platform = Platform.getInstance();
        final String outcome = platform.takeOutcome("ok");
        final UserInfo user = localUser(activity);
        Platform.post(() -> {
            if (outcome.equals("ok")) {
                platform.switchAccountNotifier.onSuccess(user);
            } else if (outcome.equals("cancel")) {
                platform.switchAccountNotifier.onCancel();
            } else {
                platform.switchAccountNotifier.onFailed("switch account failed", "");
            }
        });
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean levelUp) {
        Log.d("UnionSDK", "role " + role + (levelUp ? " level up" : " online"));
    }

    private UserInfo localUser(Activity activity) {
        return new UserInfo("local_" + Extend.getInstance().getDeviceID(activity), UUID.randomUUID().toString());
    }
}
