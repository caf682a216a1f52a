package bralatix.shequ.feature.profile.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bralatix.shequ.R
import bralatix.shequ.core.ui.component.noRippleClickable

private val profileMessages = listOf(
    ProfileMessageItem(title = "系统通知", summary = "欢迎来到欢乐社区", publishTime = "刚刚"),
)

// The notices list; a notice opens its detail.
@Composable
fun ProfileMessageListRoute(
    onBackClick: () -> Unit,
    onDetailClick: () -> Unit,
) {
    ProfileSubPage(title = "我的消息", onBackClick = onBackClick) {
        profileMessages.forEach { message ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color(0x8023252B))
                    .noRippleClickable(onClick = onDetailClick)
                    .padding(15.dp),
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(R.drawable.profile_message_activity_dot),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 4.dp, end = 10.dp).size(8.dp)
                )
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = message.title, color = Color.White, fontSize = 15.sp)
                    Text(
                        text = message.summary,
                        modifier = Modifier.padding(top = 4.dp),
                        color = Color(0xFF7E838F),
                        fontSize = 13.sp
                    )
                }
                Text(text = message.publishTime, color = Color(0xFF7E838F), fontSize = 12.sp)
            }
        }
    }
}

@Composable
fun ProfileMessageDetailRoute(onBackClick: () -> Unit) {
    val message = profileMessages.first()
    ProfileSubPage(title = "消息详情", onBackClick = onBackClick) {
        Image(
            painter = painterResource(R.drawable.profile_message_detail_banner),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        Text(text = message.title, color = Color.White, fontSize = 16.sp)
        Text(text = message.summary, color = Color(0xFF7E838F), fontSize = 14.sp)
    }
}
