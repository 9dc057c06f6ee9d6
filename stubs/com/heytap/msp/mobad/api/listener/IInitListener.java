// Stand-in for OPPO's ad SDK (MobAd): hears how init ended.
package com.heytap.msp.mobad.api.listener;

public interface IInitListener {
    void onSuccess();

    void onFailed(String msg);
}
