// Stand-in for the drama SDK's host router (com.bytedance.sdk.djx.IDJXRouter): asked to log the user in.
package com.bytedance.sdk.djx;

public interface IDJXRouter {
    void onLogin(IDJXService.IDJXCallback<Boolean> callback);
}
