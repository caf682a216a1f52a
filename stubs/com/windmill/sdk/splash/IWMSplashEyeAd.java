// Stand-in for the WindMill SDK's splash "eye" small-window ad (com.windmill.sdk.splash.IWMSplashEyeAd).
package com.windmill.sdk.splash;

public interface IWMSplashEyeAd {
}
