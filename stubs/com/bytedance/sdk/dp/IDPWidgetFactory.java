// Stand-in for the video SDK's widget factory (com.bytedance.sdk.dp.IDPWidgetFactory).
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);

    IDPWidget createGrid(DPWidgetGridParams params);

    IDPWidget create(DPWidgetParam params);

    void loadTextChain(DPWidgetTextChainParams params, Callback callback);

    void loadBubble(DPWidgetBubbleParams params, Callback callback);

    void loadBanner(DPWidgetBannerParams params, Callback callback);

    void loadInnerPush(DPWidgetInnerPushParams params, Callback callback);

    interface Callback {
        void onError(int code, String msg);

        void onSuccess(IDPElement element);
    }
}
