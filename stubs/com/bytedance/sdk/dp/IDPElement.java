// Stand-in for the video SDK's small element (com.bytedance.sdk.dp.IDPElement): text chain, bubble,
// banner, inner push.
package com.bytedance.sdk.dp;

import android.view.View;

public interface IDPElement {
    View getView();

    void reportShow();

    void showInnerPush();

    void destroy();
}
