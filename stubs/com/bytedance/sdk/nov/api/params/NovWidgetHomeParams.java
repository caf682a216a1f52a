// Stand-in for the novel SDK's story-home widget params (com.bytedance.sdk.nov.api.params.NovWidgetHomeParams).
package com.bytedance.sdk.nov.api.params;

public class NovWidgetHomeParams {
    public final NovReaderConfig readerConfig;

    public NovWidgetHomeParams(NovReaderConfig readerConfig) {
        this.readerConfig = readerConfig;
    }
}
