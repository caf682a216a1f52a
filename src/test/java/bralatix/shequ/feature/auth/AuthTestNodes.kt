package bralatix.shequ.feature.auth

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher

/** A tappable node that shows no text: the agreement check box, or an image button. */
val tappableWithoutText = SemanticsMatcher("tappable without text") { node ->
    SemanticsActions.OnClick in node.config &&
        SemanticsProperties.Text !in node.config &&
        SemanticsProperties.EditableText !in node.config
}
