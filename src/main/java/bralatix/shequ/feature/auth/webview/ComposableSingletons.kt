/*
 * Supplies one composable that draws the back-navigation icon tinted white, with a description for
 * accessibility; it is built once in a private field and read through backIconContent.
 */
package bralatix.shequ.feature.auth.webview

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import bralatix.shequ.R

/**
 * 政策 WebView 页使用的可组合 lambda 单例：白色返回图标。
 */
public object `ComposableSingletons$PolicyWebViewScreenKt` {
  private val backIcon: @Composable() () -> Unit = @Composable {
    Icon(painter = painterResource(id = R.drawable.common_nav_back),
        contentDescription = "返回", tint = Color.White)
  }

  internal val backIconContent: @Composable() () -> Unit
    get() {
      return backIcon
    }

}
