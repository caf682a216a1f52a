// Stand-in for the video SDK's init config (com.bytedance.sdk.dp.DPSdkConfig): takes the settings the
// project passes and keeps none, as the stand-in SDK reads none.
package com.bytedance.sdk.dp;

import android.app.Application;

public class DPSdkConfig {
    public void setPrivacyController(IDPPrivacyController controller) {
    }

    public static class LuckConfig {
        public LuckConfig application(Application app) {
            return this;
        }

        public LuckConfig enableLuck(boolean enable) {
            return this;
        }
    }

    public static class Builder {
        public Builder debug(boolean value) { return this; }

        public Builder newUser(boolean value) { return this; }

        public Builder aliveSeconds(int value) { return this; }

        public Builder disableABTest(boolean value) { return this; }

        public Builder luckConfig(LuckConfig value) { return this; }

        public Builder uid(String value) { return this; }

        public DPSdkConfig build() { return new DPSdkConfig(); }
    }
}
