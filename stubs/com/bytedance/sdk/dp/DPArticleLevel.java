// Stand-in for the video SDK's article level (com.bytedance.sdk.dp.DPArticleLevel).
package com.bytedance.sdk.dp;

public enum DPArticleLevel {
    LEVEL_2,
    LEVEL_3
}
