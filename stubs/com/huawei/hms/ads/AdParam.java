// Stand-in for Huawei's ad SDK (HMS Ads): the parameters of one ad request.
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
