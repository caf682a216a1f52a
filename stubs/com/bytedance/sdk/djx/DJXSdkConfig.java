// Stand-in for the drama SDK's init config (com.bytedance.sdk.djx.DJXSdkConfig): takes the settings
// the project passes and keeps none, as the stand-in SDK reads none.
package com.bytedance.sdk.djx;

public class DJXSdkConfig {
    public void setPrivacyController(IDJXPrivacyController controller) {
    }

    public void setRouter(IDJXRouter router) {
    }

    public static class Builder {
        public Builder debug(boolean debug) {
            return this;
        }

        public Builder newUser(boolean newUser) {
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
            return new DJXSdkConfig();
        }
    }
}
