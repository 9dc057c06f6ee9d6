// Stand-in for the union SDK: a listener that SdkMgr registers with Platform.
package com.lijinguc.notifier;

import com.lijinguc.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo user);

    void onCancel();

    void onFailed(String message, String trace);
}
