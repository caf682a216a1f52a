package bralatix.shequ.feature.auth

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult

/** A tappable node that shows no text: the agreement check box, or an image button. */
val tappableWithoutText = SemanticsMatcher("tappable without text") { node ->
    SemanticsActions.OnClick in node.config &&
        SemanticsProperties.Text !in node.config &&
        SemanticsProperties.EditableText !in node.config
}

/**
 * Taps the middle of [part] inside this text node, as a user taps a link in running text. Any height
 * the node has beyond its text is taken as padding above the text.
 */
fun SemanticsNodeInteraction.performClickOnText(part: String) {
    val node = fetchSemanticsNode()
    val layouts = mutableListOf<TextLayoutResult>()
    node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
    val layout = layouts.first()
    val start = layout.layoutInput.text.text.indexOf(part)
    check(start >= 0) { "\"$part\" is not in the text" }
    val box = layout.getBoundingBox(start + part.length / 2)
    val paddingTop = (node.size.height - layout.size.height).coerceAtLeast(0).toFloat()
    performTouchInput { click(box.center + Offset(0f, paddingTop)) }
}
