// Stand-in for the novel SDK's resource class (com.pangle.cn.pangrowth.nov.sdk.R): the battery icons
// the reader footer draws, pointed at a bitmap the app ships.
package com.pangle.cn.pangrowth.nov.sdk;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int icon_battery_empty_white = bralatix.shequ.R.drawable.alternate_login_agreement_unchecked;
        public static int icon_battery_empty_yellow = bralatix.shequ.R.drawable.alternate_login_agreement_unchecked;
        public static int icon_battery_empty_green = bralatix.shequ.R.drawable.alternate_login_agreement_unchecked;
        public static int icon_battery_empty_blue = bralatix.shequ.R.drawable.alternate_login_agreement_unchecked;
        public static int icon_battery_empty_black = bralatix.shequ.R.drawable.alternate_login_agreement_unchecked;

        private drawable() {
        }
    }
}
