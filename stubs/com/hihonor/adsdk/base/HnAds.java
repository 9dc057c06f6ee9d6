// Stand-in for Honor's ad SDK: init needs nothing here.
package com.hihonor.adsdk.base;

import android.content.Context;

import com.hihonor.adsdk.base.init.HnAdConfig;

public class HnAds {
    private static final HnAds instance = new HnAds();

    public static HnAds get() {
        return instance;
    }

    /**
     * Empty here, unlike Honor's ad SDK, whose init sets the SDK up from the config.
     */
    public void init(Context context, HnAdConfig config) {
    }
}
