// Stand-in for the content SDKs' privacy controller (com.bytedance.sdk.djx.IDJXPrivacyController).
package com.bytedance.sdk.djx;

public abstract class IDJXPrivacyController {
    public boolean isTeenagerMode() {
        return false;
    }
}
