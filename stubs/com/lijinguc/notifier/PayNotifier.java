// Stand-in for the union SDK: a listener that SdkMgr registers with Platform.
package com.lijinguc.notifier;

public interface PayNotifier {
    void onSuccess(String extrasParams, String realPrice, String cpOrderID);

    void onCancel(String cpOrderID);

    void onFailed(String orderInfo, String message, String trace);
}
