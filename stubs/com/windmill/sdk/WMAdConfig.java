// Stand-in for the WindMill SDK's start config (com.windmill.sdk.WMAdConfig).
package com.windmill.sdk;

public class WMAdConfig {
    public static class Builder {
        public WMAdConfig build() {
            return new WMAdConfig();
        }
    }
}
