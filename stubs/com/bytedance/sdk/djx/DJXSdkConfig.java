// Stand-in for the drama SDK's init config (com.bytedance.sdk.djx.DJXSdkConfig).
package com.bytedance.sdk.djx;

public class DJXSdkConfig {
    public boolean debug;
    public boolean newUser;
    public IDJXPrivacyController privacyController;
    public IDJXRouter router;

    public void setPrivacyController(IDJXPrivacyController controller) {
        this.privacyController = controller;
    }

    public void setRouter(IDJXRouter router) {
        this.router = router;
    }

    public static class Builder {
        private final DJXSdkConfig config = new DJXSdkConfig();

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder newUser(boolean newUser) {
            config.newUser = newUser;
            return this;
        }

        public Builder isFoldDeviceFromOuter(boolean value) {
            return this;
        }

        public Builder isUseSdkInnerFoldDeviceMethod(boolean value) {
            return this;
        }

        public Builder isEnableFoldableScreenAdaptation(boolean value) {
            return this;
        }

        public DJXSdkConfig build() {
            return config;
        }
    }
}
