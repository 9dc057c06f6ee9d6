// Stand-in for Honor's ad SDK: what the app lets the SDK read.
package com.hihonor.adsdk.base.init;

public class HnCustomController {
    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanGetAllPackages() {
        return true;
    }
}
