// Stand-in for the union SDK's billing: an order stays unpaid unless a test sets the next outcome.
package com.lijinguc;

import android.app.Activity;

import com.lijinguc.entity.GameRoleInfo;
import com.lijinguc.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        Platform platform = Platform.getInstance();
        platform.report("fail", () -> platform.payNotifier.onSuccess(order.extrasParams, String.valueOf(order.amount), order.cpOrderID),
                () -> platform.payNotifier.onCancel(order.cpOrderID), () -> platform.payNotifier.onFailed(order.cpOrderID, "not paid", ""));
    }
}
