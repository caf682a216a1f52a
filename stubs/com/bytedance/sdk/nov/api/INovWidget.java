// Stand-in for the novel SDK's widget handle (com.bytedance.sdk.nov.api.INovWidget).
package com.bytedance.sdk.nov.api;

import androidx.fragment.app.Fragment;

public interface INovWidget {
    Fragment getFragment();

    void destroy();
}
