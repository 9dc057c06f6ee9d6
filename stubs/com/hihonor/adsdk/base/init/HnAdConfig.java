// Stand-in for Honor's ad SDK: the init settings.
package com.hihonor.adsdk.base.init;

public class HnAdConfig {
    public static class Builder {
        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setAppKey(String appKey) {
            return this;
        }

        public Builder setSupportMultiProcess(boolean support) {
            return this;
        }

        public Builder setCustomController(HnCustomController controller) {
            return this;
        }

        public Builder setRewardListener(HnRewardListener listener) {
            return this;
        }

        /**
         * All settings are dropped here, unlike Honor's builder, which keeps them.
         */
        public HnAdConfig build() {
            return new HnAdConfig();
        }
    }
}
