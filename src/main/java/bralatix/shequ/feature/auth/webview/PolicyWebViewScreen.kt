package bralatix.shequ.feature.auth.webview

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import bralatix.shequ.R
import bralatix.shequ.core.ui.theme.HappyCommunityColors

/**
 * 协议/政策页：顶栏（返回图标与标题）下方的 WebView 加载 [url]。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PolicyWebViewScreen(
    url: String,
    title: String,
    onBackClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(HappyCommunityColors.background),
    ) {
        TopAppBar(
            title = { Text(text = title, color = Color.White) },
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    Icon(
                        painter = painterResource(id = R.drawable.common_nav_back),
                        contentDescription = "返回",
                        tint = Color.White,
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = HappyCommunityColors.background),
            modifier = Modifier.fillMaxWidth(),
        )
        // Links inside the page stay in this WebView instead of opening a browser.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    webViewClient = WebViewClient()
                    loadUrl(url)
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
    }
}
