// Stand-in for the drama SDK's extra-result model (com.bytedance.sdk.djx.model.DJXOthers): handed with
// every answer; the project reads none of its paging facts, so the stand-in carries none.
package com.bytedance.sdk.djx.model;

public class DJXOthers {
}
