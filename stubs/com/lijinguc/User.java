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
        Platform platform = Platform.getInstance();
        UserInfo user = localUser(activity);
        platform.report("ok", () -> platform.loginNotifier.onSuccess(user), () -> platform.loginNotifier.onCancel(),
                () -> platform.loginNotifier.onFailed("login failed", ""));
    }

    public void logout(Activity activity) {
        Platform platform = Platform.getInstance();
        Runnable fail = () -> platform.logoutNotifier.onFailed("logout failed", "");
        platform.report("ok", () -> platform.logoutNotifier.onSuccess(), fail, fail);
    }

    /** For tests and runs: the player switches account from the SDK's own UI. */
    public void switchAccount(Activity activity) {
        Platform platform = Platform.getInstance();
        UserInfo user = localUser(activity);
        platform.report("ok", () -> platform.switchAccountNotifier.onSuccess(user), () -> platform.switchAccountNotifier.onCancel(),
                () -> platform.switchAccountNotifier.onFailed("switch account failed", ""));
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean levelUp) {
        Log.d("UnionSDK", "role " + role + (levelUp ? " level up" : " online"));
    }

    private UserInfo localUser(Activity activity) {
        return new UserInfo("local_" + Extend.getInstance().getDeviceID(activity), UUID.randomUUID().toString());
    }
}
