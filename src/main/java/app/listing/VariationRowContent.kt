/*
 * Builds a row modifier from a VariationRow inside one replaceable group: click handling, alpha
 * dimming when isDimmed, then content size animation.
 */
package app.listing

import androidx.compose.animation.animateContentSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.theme.dimmedAlpha
import app.ui.thenIf

/** Row modifier: click handling, optional dimming and content size animation. */
private class VariationRowContent(private val onLongPress: VariationRow) :
    (Modifier, Composer, Int) -> Modifier {
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        review: Int,
    ): Modifier {
        composer.startReplaceableGroup(145580376)
        val click = onLongPress.onClick
        val longPress = onLongPress.onLongPress
        val shape = composer.consume(LocalShape)
        // With only a long press set, ConditionalClickableModifier applies; any click instead uses
        // ConditionalClickModifier with the long press and the LocalShape shape; with neither, no
        // click handling is added.
        val result = modifier
            .thenIf(click == null && longPress != null, ConditionalClickableModifier(longPress))
            .thenIf(click != null, ConditionalClickModifier(longPress, shape, click))
            .alpha(if (onLongPress.isDimmed) dimmedAlpha(composer, 0) else 1.0F)
            .animateContentSize()
        // Pairs with the startReplaceableGroup call that opened this group.
        composer.endReplaceableGroup()
        return result
    }
}
