/*
 * Stores the context and fixed key fields, then runs init on a new background thread, so initSDK
 * returns before init finishes.
 */
package com.quanovik.molestory;

import android.content.Context;

public class PushMgr {
    private  static PushMgr _inst;
    public String   TAG  =  "CKSDK";
    private String  appKey;
    private String  channel;
    private String  messageSecret;
    private Context context;

    public static PushMgr inst() {
        if (_inst  ==  null ) {
            _inst  = new PushMgr();
        }
        return _inst;
    }

    public void initSDK(Context ctx) {
        this.context = ctx;
        appKey = "1234";
        channel = "";
        messageSecret = "";
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads the context back through inst(), so initSDK must have been called on the
                // shared instance.
                init(PushMgr.inst().context);
            }
        }).start();
    }

    private void init(Context ctx) {
    }
}
