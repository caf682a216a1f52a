// Stand-in for the video SDK's component position (com.bytedance.sdk.dp.DPComponentPosition).
package com.bytedance.sdk.dp;

public enum DPComponentPosition {
    HOME,
    TAB2,
    ME
}
