// Stand-in for OPPO's ad SDK (MobAd): the init settings.
package com.heytap.msp.mobad.api;

public class InitParams {
    public static class Builder {
        /**
         * The flag is dropped here, unlike MobAd's builder, which keeps it.
         */
        public Builder setDebug(boolean debug) {
            return this;
        }

        public InitParams build() {
            return new InitParams();
        }
    }
}
