// Stand-in for the drama SDK's widget handle (com.bytedance.sdk.djx.IDJXWidget): a fragment that plays dramas.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();

    void destroy();

    boolean canBackPress();

    void backRefresh();

    void seekTo(long positionMs);

    void openDramaGallery();
}
