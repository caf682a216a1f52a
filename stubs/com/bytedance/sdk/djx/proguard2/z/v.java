// Stand-in for an obfuscated page-data type of the novel reader inside the content SDK
// (com.bytedance.sdk.djx.proguard2.z.v), which com/bytedance/sdk/nov/core/reader/depend/b.kt draws.
package com.bytedance.sdk.djx.proguard2.z;

public class v {
    /** Chapter index (1-based) and page index of this page. */
    public int chapterIndex;
    public int pageIndex;
    public int pageCount;
}
