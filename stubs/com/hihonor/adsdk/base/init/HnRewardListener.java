// Stand-in for Honor's ad SDK: hears server-side reward checks.
package com.hihonor.adsdk.base.init;

import android.os.Bundle;

public interface HnRewardListener {
    void onReward(Bundle error);
}
