/*
 * Picks one IADInterface implementation from a numeric channel id and forwards show and free calls
 * to it. initAD must run first: it creates and initialises the implementation and sets isSdkReady.
 * showAD checks that flag and only logs when it is false. One shared instance is kept through
 * inst().
 */
package com.quanovik.molestory;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.quanovik.molestory.ad.HonorADMgr;
import com.quanovik.molestory.ad.HuaweiADMgr;
import com.quanovik.molestory.ad.IADInterface;
import com.quanovik.molestory.ad.MiADMgr;
import com.quanovik.molestory.ad.OppoADMgr;
import com.quanovik.molestory.ad.VivoADMgr;

public class ADMgr {

    public  String      TAG = "SDK";
    private Activity    activity;
    private Context     context;
    private String      appId;
    private String      placeId;
    private String      userId;
    private IADInterface    adInterface;
    private boolean     isADReady;
    private boolean     isLoadedAD;
    private boolean     isError;
    private boolean     isSdkReady;
    private String      adType;

    private  static ADMgr _inst;
    public static ADMgr inst() {
        if (_inst  ==  null ) {
            _inst  = new ADMgr();
        }
        return _inst;
    }

    //按渠道初始化广告
    public void initAD(final Activity act, final  Context ctx, int channelid) {
        Log.d(TAG, "initAD channelid=" + channelid );
        // -1 is what SdkMgr passes for an empty channel id; it clears isSdkReady so later showAD
        // calls only log.
        if (channelid == -1) {
            isSdkReady = false;
            return;
        }

        if (channelid == 2004) { //华为
            adInterface = new HuaweiADMgr();
        } else if (channelid == 2005) { //oppo
            adInterface = new OppoADMgr();
        } else if (channelid == 2006) { //vivo
            adInterface = new VivoADMgr();
        } else if (channelid == 2008) { //小米
            adInterface = new MiADMgr();
        } else if (channelid == 2034) { //荣耀
            adInterface = new HonorADMgr();
        }

        // An id outside the five listed leaves adInterface as it was (null on a first call), so
        // isSdkReady stays false.
        if (adInterface != null) {
            adInterface.initAD(act, ctx);
            isSdkReady = true;
        }
    }

    public void showAD(String adtype) {
        if (isSdkReady) {
            this.adInterface.showAD(adtype);
        }  else {
            Log.d(TAG, "showAD fail(" + "channelid=-1)");
        }
    }

    /**
     * Has no readiness check, so it relies on initAD having set adInterface.
     */
    public void freeAD() {
        this.adInterface.freeAD();
    }

}
