// Stand-in for the WindMill SDK's native ad data (com.windmill.sdk.natives.WMNativeAdData): ready
// until destroyed.
package com.windmill.sdk.natives;

public class WMNativeAdData {
    private boolean destroyed;

    public boolean isReady() { return !destroyed; }

    public void destroy() { destroyed = true; }
}
