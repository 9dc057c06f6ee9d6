/*
 * Opens this game's page in a channel-specific app store. openAppMarket maps a channel name to two
 * values: the package id listed in that store and the store app's own package. gotoAppMarket then
 * launches a view intent bound to that store app.
 */
package com.quanovik.molestory;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class MarketMgr {
    private  static MarketMgr _inst;
    public String TAG = "SDK";

    public static MarketMgr inst() {
        if (_inst  ==  null ) {
            _inst  = new MarketMgr();
        }
        return _inst;
    }

    //打开对应渠道的应用市场
    public void openAppMarket(Activity act, String channel) {
        Log.d(TAG, "openAppMarket=" + channel );
        // Channel names are matched exactly and case-sensitively. An unmatched name does nothing,
        // and null throws NullPointerException.
        if (channel.equals("huawei")) {   //华为
            gotoAppMarket(act, "com.quanovik.molestory.huawei", "com.huawei.appmarket");
        }  else if (channel.equals("mi")) { //小米
            gotoAppMarket(act, "com.quanovik.molestory.mi", "com.xiaomi.market");
        } else if (channel.equals("oppo")) { //oppo
            gotoAppMarket(act, "com.quanovik.molestory.nearme.gamecenter", "com.oppo.market");
        } else if (channel.equals("vivo")) { //vivo
            gotoAppMarket(act, "com.quanovik.molestory.vivo", "com.bbk.appstore");
        } else if (channel.equals("honor")) { //honor
            gotoAppMarket(act, "com.quanovik.molestory.honor", "com.hihonor.appmarket");
        }
    }

    private void gotoAppMarket(Activity act, String pkgName, String mktName) {
        Log.d(TAG, String.format("gotoAppMarket pn=%s, mn=%s", pkgName, mktName));
        try {
            String uri = String.format("market://details?id=%s", pkgName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // Because the intent is restricted to the store package, startActivity throws if that
            // app is missing, and the catch below only logs.
            goToMarket.setPackage(mktName);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            act.startActivity(goToMarket);
        }  catch (Exception e) {
            Log.d(TAG, "gotoAppMarket error=" + e.getMessage());
            e.printStackTrace();
        }

    }


}
