// Stand-in for the WindMill SDK's ad-network init listener (com.windmill.sdk.WMNetworkInitListener).
package com.windmill.sdk;

public interface WMNetworkInitListener {
    void onNetworkInitBefore(int channelId, Object initInstance);

    void onNetworkInitSuccess(int channelId);

    void onNetworkInitFailed(int channelId, int errorCode, String errorMessage);
}
