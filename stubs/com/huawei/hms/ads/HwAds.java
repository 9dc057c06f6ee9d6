// Stand-in for Huawei's ad SDK (HMS Ads): init needs nothing here.
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {
    /**
     * Does nothing here, unlike HMS Ads, whose init starts the ad SDK.
     */
    public static void init(Context context) {
    }
}
