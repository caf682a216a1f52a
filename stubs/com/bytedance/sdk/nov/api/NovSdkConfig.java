// Stand-in for the novel SDK's init config (com.bytedance.sdk.nov.api.NovSdkConfig): takes the settings
// the project passes and keeps none, as the stand-in SDK reads none.
package com.bytedance.sdk.nov.api;

import com.bytedance.sdk.djx.IDJXPrivacyController;
import com.bytedance.sdk.djx.IDJXRouter;

public class NovSdkConfig {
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

        public NovSdkConfig build() {
            return new NovSdkConfig();
        }
    }
}
