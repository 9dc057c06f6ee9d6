// Stand-in for vivo's ad SDK: the init settings.
package com.vivo.mobilead.model;

public class VAdConfig {
    public static class Builder {
        /**
         * The media id is ignored here, unlike vivo's builder, which keeps it for init.
         */
        public Builder setMediaId(String mediaId) {
            return this;
        }

        public Builder setCustomController(VCustomController controller) {
            return this;
        }

        public VAdConfig build() {
            return new VAdConfig();
        }
    }
}
