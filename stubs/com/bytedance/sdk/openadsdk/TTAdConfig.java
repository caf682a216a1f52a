// Stand-in for the Pangle ad SDK's init config (com.bytedance.sdk.openadsdk.TTAdConfig): takes the
// settings the project passes and keeps none.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public static class Builder {
        public Builder appId(String v) { return this; }

        public Builder appName(String v) { return this; }

        public Builder titleBarTheme(int v) { return this; }

        public Builder allowShowNotify(boolean v) { return this; }

        public Builder supportMultiProcess(boolean v) { return this; }

        public Builder debug(boolean v) { return this; }

        public Builder data(String v) { return this; }

        public TTAdConfig build() { return new TTAdConfig(); }
    }
}
