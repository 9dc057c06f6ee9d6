// Stand-in for OPPO's ad SDK (MobAd): the parameters of one load.
package com.heytap.msp.mobad.api.params;

public class RewardVideoAdParams {
    public static class Builder {
        /**
         * The timeout is ignored here, unlike MobAd's builder, which applies it to the load.
         */
        public Builder setFetchTimeout(long timeout) {
            return this;
        }

        public RewardVideoAdParams build() {
            return new RewardVideoAdParams();
        }
    }
}
