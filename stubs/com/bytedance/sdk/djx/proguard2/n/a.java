// Stand-in for an obfuscated page-data type of the content SDK's reader (com.bytedance.sdk.djx.proguard2.n.a):
// a page (e.g. an ad page) that gets no footer.
package com.bytedance.sdk.djx.proguard2.n;

import com.bytedance.sdk.djx.proguard2.z.v;

public class a extends v {
}
