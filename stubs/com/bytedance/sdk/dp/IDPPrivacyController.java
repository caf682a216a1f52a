// Stand-in for the video SDK's privacy controller (com.bytedance.sdk.dp.IDPPrivacyController).
package com.bytedance.sdk.dp;

public abstract class IDPPrivacyController {
    public boolean isTeenagerMode() {
        return false;
    }
}
