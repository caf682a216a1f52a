package bralatix.shequ.feature.search.result.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.sp
import bralatix.shequ.R
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled
import bralatix.shequ.feature.search.result.domain.model.SearchResultContent
import bralatix.shequ.feature.search.result.domain.model.SearchTopAction

// Top bar of the search result screen: the back button, the search field and the top action row.
@Composable
private fun SearchResultTopBar(
    content: SearchResultContent,
    searchText: String,
    scaleX: Float,
    scaleY: Float,
    fontScale: Float,
    onSearchTextChange: (String) -> Unit,
    onSearch: () -> Unit,
    onBack: () -> Unit,
    onRank: () -> Unit,
    onNew: () -> Unit,
    onFilter: () -> Unit
) {

    val focusManager = LocalFocusManager.current
    // Remembered so the same requester stays attached to the text field across recompositions; a
    // new one each time would not be bound when requestFocus runs.
    val focusRequester = remember { FocusRequester() }

    // Shared with the clickable Box below; with indication set to null, taps on the field area
    // show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 30f.pxX(scaleX),
                top = 53f.pxY(scaleY),
                end = 30f.pxX(scaleX)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both sides use pxX, so the icon stays square. The touch area is only the scaled icon
            // size.
            Image(
                painter = painterResource(R.drawable.search_result_back),
                contentDescription = null,
                modifier = Modifier
                    .size(20f.pxX(scaleX))
                    .clickable(onClick = onBack)
            )
            // Weight gives the search box all width left after the back icon. The start padding
            // comes before clip and background, so the gap stays outside the rounded fill. The
            // later horizontal padding insets the content inside it.
            Row(
                modifier = Modifier
                    .padding(start = 15f.pxX(scaleX))
                    .weight(1f)
                    .height(34f.pxY(scaleY))
                    .clip(RoundedCornerShape(5f.pxX(scaleX)))
                    .background(Color.White.copy(alpha = 0.1f))
                    .padding(horizontal = 15f.pxX(scaleX)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weighted so the search action text keeps its natural width, and only the icon
                // and field shrink.
                Row(
                    modifier = Modifier
                        .weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Width and height scale separately, so the icon is not square when scaleX and
                    // scaleY differ.
                    Image(
                        painter = painterResource(R.drawable.theater_home_search_icon),
                        contentDescription = null,
                        modifier = Modifier.size(
                            width = 17f.pxX(scaleX),
                            height = 17f.pxY(scaleY)
                        )
                    )

                    // Makes the whole space right of the icon tappable, so a tap outside the text
                    // glyphs still focuses the field and opens the keyboard.
                    Box(
                        modifier = Modifier
                            .padding(start = 10f.pxX(scaleX))
                            .weight(1f)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ) {
                                // Works only because the BasicTextField below always carries this
                                // requester; requesting focus on an unattached requester throws.
                                focusRequester.requestFocus()
                            },
                        contentAlignment = Alignment.CenterStart
                    ) {
                        BasicTextField(
                            value = searchText,
                            onValueChange = onSearchTextChange,
                            modifier = Modifier
                                .fillMaxWidth()
                                .focusRequester(focusRequester),
                            textStyle = TextStyle(
                                color = Color.White,
                                fontSize = 12.sp.scaled(fontScale),
                                fontWeight = FontWeight.Normal,
                                lineHeight = 12.sp.scaled(fontScale)
                            ),
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                            keyboardActions = KeyboardActions(onSearch = {
                                focusManager.clearFocus()
                                onSearch()
                            }),
                            singleLine = true,
                            decorationBox = { innerTextField ->
                                Box(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentAlignment = Alignment.CenterStart
                                ) {
                                    // isBlank, not isEmpty, so the placeholder also shows while
                                    // the text is only spaces. It is drawn first, so the typed
                                    // text sits on top of it.
                                    if (searchText.isBlank()) {
                                        Text(
                                            text = content.searchPlaceholder,
                                            color = Color.White.copy(alpha = 0.5f),
                                            style = TextStyle(
                                                fontSize = 12.sp.scaled(fontScale),
                                                fontWeight = FontWeight.Normal,
                                                lineHeight = 12.sp.scaled(fontScale)
                                            )
                                        )
                                    }
                                    // The decoration box must call innerTextField exactly once, or
                                    // no editable text is shown.
                                    innerTextField()
                                }
                            })

                    }
                }

                Text(
                    text = content.searchActionText,
                    modifier = Modifier
                        .clickable {
                            // Same order as the keyboard's search action: drop focus first, which
                            // also hides the keyboard, then run the search, so both paths behave
                            // alike.
                            focusManager.clearFocus()
                            onSearch()
                        },
                    color = Color.White,
                    style = TextStyle(
                        fontSize = 12.sp.scaled(fontScale),
                        fontWeight = FontWeight.Bold,
                        lineHeight = 12.sp.scaled(fontScale)
                    )
                )
            }
        }

        Row(
            modifier = Modifier
                .padding(start = 20f.pxX(scaleX), top = 28f.pxY(scaleY), end = 20f.pxX(scaleX))
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clicks are routed by exact label text. A label other than the three matched strings
            // gets a no-op handler. An empty list draws neither items nor dividers.
            content.topActions.forEachIndexed { index, action ->
                SearchTopActionItem(
                    action = action,
                    scaleX = scaleX,
                    scaleY = scaleY,
                    fontScale = fontScale,
                    onClick = {
                        when (action.label) {
                            "筛选" -> onFilter()
                            "排行" -> onRank()
                            "上新" -> onNew()
                            else -> Unit
                        }
                    }
                )

                // Divider between neighbouring actions
                if (index != content.topActions.lastIndex) {
                    // Dividers are children of the SpaceBetween row, so the free space is spread
                    // across items and dividers alike. With n actions there are n - 1 dividers.
                    Box(
                        modifier = Modifier
                            .height(16f.pxY(scaleY))
                            .size(
                                width = 1f.pxX(scaleX),
                                height = 16f.pxY(scaleY)
                            )
                            .background(Color(0xFF7E838F))
                    )
                }
            }
        }
    }
}
