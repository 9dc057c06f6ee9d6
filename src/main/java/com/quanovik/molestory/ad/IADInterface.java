/*
 * Contract each ad manager implements: set up, show a rewarded ad, release.
 */
package com.quanovik.molestory.ad;

import android.app.Activity;
import android.content.Context;

public interface IADInterface {
    public void initAD(Activity activity, Context context);
    public void showAD(String desc);
    public void freeAD();
}
