/*
 * Design-time preview of NovelReaderScreen showing one fixed page with loading already false. The
 * reader layout can be checked without fetching any content.
 */
package bralatix.shequ.feature.novel.reader.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import bralatix.shequ.feature.novel.reader.domain.model.ReaderPageContent

@Preview
@Composable
private fun NovelReaderScreenPreview() {
    // ReaderPageContent is built positionally, so each string binds by that type's parameter
    // order. The body joins its paragraphs with newline escapes, and each paragraph begins with
    // six spaces that act as indentation. The last two values are fixed strings that are passed
    // through unchanged.
    NovelReaderScreen(
        NovelReaderPageUiState(
            false,
            ReaderPageContent(
                "\u90fd\u5e02\uff1a\u4fee\u4ed9\u5341\u5e74\uff1a\u4e0b\u5c71\u5373\u65e0\u654c",
                "\u7b2c106\u7ae0 \u53ef\u60dc\u4f60\u9047\u5230\u4e86\u6211",
                "      \u4e0d\u5f97\u4e0d\u8bf4\uff0c\u767d\u886b\u9752\u5e74\u5f88\u5f3a\uff0c\u6bd4\u4e4b\u524d\u7684\u5357\u5bab\u95ee\u5929\u90fd\u8981\u5f3a!\n      \u53ef\u60dc\u5bf9\u6797\u5cf0\u6765\u8bf4\u8fd8\u662f\u592a\u5f31\u4e86\uff0c\u5176\u62fc\u5c3d\u5168\u529b\u91ca\u653e\u7684\u5a01\u538b\uff0c\u5bf9\u4e8e\u6797\u5cf0\u6765\u8bf4\u66f4\u662f\u5f31\u7684\u53ef\u601c\u3002\n      \u201c\u522b\u95f9\u4e86\u3002\u201d\n      \u6797\u5cf0\u8f7b\u8f7b\u7684\u6325\u4e86\u6325\u624b\uff0c\u6050\u6016\u7684\u5a01\u538b\u76f4\u63a5\u6e83\u6563\u5f00\u6765\u3002\n      \u201c\u679c\u7136\u6709\u70b9\u672c\u4e8b!\u201d\n      \u767d\u886b\u9752\u5e74\u773c\u4e2d\u5212\u8fc7\u4e00\u7f15\u7cbe\u5149\uff0c\u9f13\u52a8\u4f53\u5185\u771f\u6c14\uff0c\u4e00\u62f3\u5bf9\u7740\u6797\u5cf0\u8f70\u53bb\u3002\n      \u6797\u5cf0\u5f88\u8f7b\u6613\u7684\u5c31\u6293\u4f4f\u4e86\u4ed6\u7684\u62f3\u3002",
                "1622/23234",
                "9:41",
            ),
        ),
    )
}
