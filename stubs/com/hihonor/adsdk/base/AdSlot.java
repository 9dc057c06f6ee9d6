// Stand-in for Honor's ad SDK: the ad slot to load from.
package com.hihonor.adsdk.base;

public class AdSlot {
    public static class Builder {
        /**
         * The slot id is dropped here, unlike Honor's builder, which keeps it.
         */
        public Builder setSlotId(String slotId) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
