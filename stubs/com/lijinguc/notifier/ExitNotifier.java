// Stand-in for the union SDK: a listener that SdkMgr registers with Platform.
package com.lijinguc.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
