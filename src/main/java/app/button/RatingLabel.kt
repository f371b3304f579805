/*
 * Lays out a label in two subcomposition passes. The first composes the text with a space and
 * three dots appended, and measures it without bounds. The code then reads the text layout result
 * held in shared state. Once a result exists, it composes the visible text under the real
 * constraints. Until then the label takes no space.
 */
package app.button

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Constraints
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

@Composable
fun renderLabel(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    softWrap: Boolean = true,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current
) {
    // Rebuilt only when text changes; for example "Good" becomes "Good ...".
    val truncatedText = remember(text) { "$text $ellipsis" }
    // Keyed on the appended text, so a new text starts again from null instead of reusing the old
    // result.
    val layoutResult = remember(truncatedText) { mutableStateOf<TextLayoutResult?>(null) }

    SubcomposeLayout(modifier = modifier) { constraints ->
        val measurables = subcompose("measure") {
            ButtonTextLambda(
                text = truncatedText,
                color = color,
                fontSize = fontSize,
                fontStyle = fontStyle,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                letterSpacing = letterSpacing,
                textDecoration = textDecoration,
                textAlign = textAlign,
                lineHeight = lineHeight,
                softWrap = softWrap,
                layoutResult = layoutResult,
                style = style
            )
        }

        // Empty Constraints() sets no bounds, so the appended text is measured at full width; the
        // placeable is thrown away and only the pass is wanted.
        measurables.first().measure(Constraints())

        val result = layoutResult.value
        // Still null if nothing has been written to the state, so a zero-size layout is produced
        // instead of the visible text.
        if (result == null) {
            layout(0, 0, emptyMap(), BlankLayoutLambda.instance)
        } else {
            // A slot id separate from "measure" keeps the two compositions apart; this one gets
            // both texts and the measured result.
            val placeable = subcompose("visible") {
                TruncatedTextLambda(
                    constraints = constraints,
                    text = text,
                    layoutResult = result,
                    style = style,
                    color = color,
                    fontSize = fontSize,
                    fontStyle = fontStyle,
                    fontWeight = fontWeight,
                    fontFamily = fontFamily,
                    letterSpacing = letterSpacing,
                    textDecoration = textDecoration,
                    textAlign = textAlign,
                    lineHeight = lineHeight,
                    softWrap = softWrap,
                    onTextLayout = onTextLayout,
                    truncatedText = truncatedText
                )
            }[0].measure(constraints)

            // Sizes the label to the visible placeable, which is measured against the parent's
            // constraints.
            layout(placeable.width, placeable.height, emptyMap(), PlaceLambda(placeable))
        }
    }
}


val ellipsis = List(3) { '.' }.joinToString("")
