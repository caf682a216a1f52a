// Stand-in for the novel SDK's widget factory (com.bytedance.sdk.nov.api.INovWidgetFactory):
// the story home fragment and the reader.
package com.bytedance.sdk.nov.api;

import com.bytedance.sdk.nov.api.params.NovWidgetHomeParams;
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams;

public interface INovWidgetFactory {
    INovWidget createStoryHome(NovWidgetHomeParams params);

    /** Opens the reader over the app's top activity; throws when there is none. */
    void openReader(NovWidgetReaderParams params);
}
