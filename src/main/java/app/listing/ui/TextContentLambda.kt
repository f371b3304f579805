/*
 * Draws a changing string value as one line of white text, centered inside a Box. The Box's
 * modifier comes from two g_2 calls sized by the label typography, while the text itself uses the
 * captured style.
 */
package app.listing.ui

import alignment.Alignment
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose3.ComposeSpacing
import app.ui.theme.ColorPalette
import app.ui.theme.Typography
import material.Text
import style.TextAlign
import text.TextStyle
import transition.AnimatedContentScope

internal class TextContentLambda(
    private val style: TextStyle
) {
    @Composable
    operator fun AnimatedContentScope.invoke(
        value: String
    ) {
        // Both spacings are derived from the label style's font size
        val modifier = g_2.j(
            g_2.x(
                Modifier,
                ComposeSpacing.toDp(
                    Typography.labelStyle.spanStyle.fontSize
                ),
                0.0F,
                2
            ),
            ComposeSpacing.toDp(
                Typography.labelStyle.spanStyle.fontSize
            ),
            0.0F,
            2
        )
        // topStart applies only to children without their own alignment; the Text sets center, so
        // it sits in the middle of the Box.
        val contentAlignment = Alignment.Companion.topStart
        // With false, the Box's minimum size is not forced onto the Text, so the Text can be
        // smaller than the Box and be placed by its alignment.
        val propagateMinConstraints = false
        Box(
            modifier = modifier,
            contentAlignment = contentAlignment,
            propagateMinConstraints = propagateMinConstraints
        ) {
            // maxLines = 1 keeps longer values on a single line rather than wrapping them inside
            // the Box.
            Text(
                text = value,
                modifier = Modifier.align(
                        alignment = Alignment.Companion.center
                    ),
                color = ColorPalette.white,
                textAlign = TextAlign(3),
                maxLines = 1,
                style = style
            )
        }
    }
}
