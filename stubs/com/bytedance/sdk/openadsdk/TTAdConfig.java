// Stand-in for the Pangle ad SDK's init config (com.bytedance.sdk.openadsdk.TTAdConfig).
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public String appId;
    public String appName;
    public int titleBarTheme;
    public boolean allowShowNotify;
    public boolean supportMultiProcess;
    public boolean debug;
    public String data;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String v) { config.appId = v; return this; }

        public Builder appName(String v) { config.appName = v; return this; }

        public Builder titleBarTheme(int v) { config.titleBarTheme = v; return this; }

        public Builder allowShowNotify(boolean v) { config.allowShowNotify = v; return this; }

        public Builder supportMultiProcess(boolean v) { config.supportMultiProcess = v; return this; }

        public Builder debug(boolean v) { config.debug = v; return this; }

        public Builder data(String v) { config.data = v; return this; }

        public TTAdConfig build() { return config; }
    }
}
