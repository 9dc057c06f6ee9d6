// Stand-in for vivo's ad SDK: the ad position to load from.
package com.vivo.mobilead.unified.base;

public class AdParams {
    public static class Builder {
        /**
         * The position id is ignored here, unlike vivo's builder, which keeps it.
         */
        public Builder(String posId) {
        }

        public AdParams build() {
            return new AdParams();
        }
    }
}
