// Stand-in for the WindMill (ToBid) ad SDK, not served here and not rebuilt: start-up settings.
package com.windmill.sdk;

public class WMAdConfig {
    private final WMCustomController controller;

    private WMAdConfig(WMCustomController controller) {
        this.controller = controller;
    }

    public WMCustomController getCustomController() {
        return controller;
    }

    public static class Builder {
        private WMCustomController controller;

        public Builder customController(WMCustomController controller) {
            this.controller = controller;
            return this;
        }

        public WMAdConfig build() {
            return new WMAdConfig(controller);
        }
    }
}
