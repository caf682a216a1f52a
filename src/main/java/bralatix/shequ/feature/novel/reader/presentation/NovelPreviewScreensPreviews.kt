/*
 * Design-time preview that renders NovelPreviewV1Screen with a fixed, fully populated
 * NovelPreviewUiState. This lets the layout be inspected without a repository or view model. The
 * text values are written as Unicode escapes, so the source file itself stays ASCII.
 */
package bralatix.shequ.feature.novel.reader.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import bralatix.shequ.feature.novel.reader.domain.model.ReaderBookSummary

@Preview
@Composable
private fun NovelPreviewV1ScreenPreview() {
    // Both constructors are called positionally. The leading false clears the loading flag. Every
    // ReaderBookSummary argument binds by that type's parameter order, so reordering or inserting
    // a parameter there silently moves this sample text into different fields, or breaks
    // compilation only when the types differ. The null stands for one nullable field, and the list
    // holds four tag-like strings.
    NovelPreviewV1Screen(
        NovelPreviewUiState(
            false,
            ReaderBookSummary(
                0,
                "\u90fd\u5e02\uff1a\u4fee\u4ed9\u5341\u5e74\uff0c\u4e0b\u5c71\u5373\u65e0\u654c\uff08\u4ed9\u7f18\u52ab\u8d77\uff09",
                "\u5f20\u4e09",
                null,
                "4950\u4eba",
                "\u6b63\u5728\u9605\u8bfb",
                "26%",
                "\u9605\u8bfb\u8fdb\u5ea6",
                "\u5171538\u7ae0",
                "\u603b\u7ae0\u8282",
                listOf(
                    "\u90fd\u5e02\u4fee\u771f",
                    "\u65e0\u8111\u723d",
                    "\u9ad8\u624b\u4e0b\u5c71",
                    "\u65e0\u654c",
                ),
                "\u65b0\u4e66\u5df2\u80a5\uff0c\u4e3b\u9875\u53ef\u770b\uff0c\u5199\u7684\u672c\u4e66\u540e\u5341\u4e07\u5e74\u7684\u6545\u4e8b\u3002\u3010\u9ad8\u624b\u4e0b\u5c71+\u65e0\u654c\u4fee\u4ed9+\u65e0\u7ebf\u723d\u6587+\u6740\u4f10\u679c\u65ad+\u591a\u4f4d\u9762\u3011\u5927\u9053\u6709\u7f3a\uff0c\u7075\u6c14\u67af\u7aed\uff0c\u4e00\u4f4d\u6e21\u52ab\u5927\u80fd\u4e91\u6e38\u4e16\u95f4\uff0c\u5076\u7136\u53d1\u73b0\u4e86\u4e00\u4f4d\u5929\u751f\u7075\u4f53\u7684\u65f7\u4e16\u5947\u624d\uff0c\u5e76\u5c06\u6b64\u4eba\u5f3a\u884c\u6536\u4e3a\u5f92\u5f1f\uff0c\u95ed\u4e16\u5341\u5e74\u3002\u5341\u5e74\u540e\uff0c\u6e21\u52ab\u5927\u80fd\u6797\u5cf0\u5fa1\u5251\u4e0b\u5c71\uff0c\u5f00\u542f\u4e86\u4ed6\u7684\u4f20\u5947\u4eba\u751f\u3002",
                412,
                538,
                "26%",
                "\u7b2c412\u7ae0 \u7ae0\u8282\u6807\u9898\u6587\u5b57...",
            ),
        ),
    )
}
