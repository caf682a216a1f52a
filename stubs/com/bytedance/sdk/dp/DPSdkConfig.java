// Stand-in for the video SDK's init config (com.bytedance.sdk.dp.DPSdkConfig).
package com.bytedance.sdk.dp;

import android.app.Application;

public class DPSdkConfig {
    public boolean debug;
    public boolean newUser;
    public int aliveSeconds;
    public boolean disableABTest;
    public LuckConfig luckConfig;
    public String uid;
    public IDPPrivacyController privacyController;

    public void setPrivacyController(IDPPrivacyController controller) {
        this.privacyController = controller;
    }

    public static class LuckConfig {
        public Application application;
        public boolean enableLuck;

        public LuckConfig application(Application app) {
            this.application = app;
            return this;
        }

        public LuckConfig enableLuck(boolean enable) {
            this.enableLuck = enable;
            return this;
        }
    }

    public static class Builder {
        private final DPSdkConfig config = new DPSdkConfig();

        public Builder debug(boolean value) { config.debug = value; return this; }

        public Builder newUser(boolean value) { config.newUser = value; return this; }

        public Builder aliveSeconds(int value) { config.aliveSeconds = value; return this; }

        public Builder disableABTest(boolean value) { config.disableABTest = value; return this; }

        public Builder luckConfig(LuckConfig value) { config.luckConfig = value; return this; }

        public Builder uid(String value) { config.uid = value; return this; }

        public DPSdkConfig build() { return config; }
    }
}
