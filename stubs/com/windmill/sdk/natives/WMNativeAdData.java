// Stand-in for the WindMill SDK's native ad data (com.windmill.sdk.natives.WMNativeAdData).
package com.windmill.sdk.natives;

import com.windmill.sdk.models.AdInfo;

public class WMNativeAdData {
    private final String title;
    private final AdInfo adInfo;
    private boolean destroyed;

    public WMNativeAdData(String title, AdInfo adInfo) {
        this.title = title;
        this.adInfo = adInfo;
    }

    public String getTitle() { return title; }

    public String getDesc() { return "原生广告"; }

    public AdInfo getAdInfo() { return adInfo; }

    public boolean isReady() { return !destroyed; }

    public void destroy() { destroyed = true; }
}
