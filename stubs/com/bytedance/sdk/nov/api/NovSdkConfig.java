// Stand-in for the novel SDK's init config (com.bytedance.sdk.nov.api.NovSdkConfig).
package com.bytedance.sdk.nov.api;

import com.bytedance.sdk.djx.IDJXPrivacyController;
import com.bytedance.sdk.djx.IDJXRouter;

public class NovSdkConfig {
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
        private final NovSdkConfig config = new NovSdkConfig();

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder newUser(boolean newUser) {
            config.newUser = newUser;
            return this;
        }

        public NovSdkConfig build() {
            return config;
        }
    }
}
