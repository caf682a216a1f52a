// Stand-in for the novel SDK's result callback (com.bytedance.sdk.nov.api.INovCallback). Java so that
// Kotlin callers may declare data and others nullable or not.
package com.bytedance.sdk.nov.api;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;

public interface INovCallback<T> {
    void onSuccess(T data, DJXOthers others);

    void onError(DJXError error);
}
