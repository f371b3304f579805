/*
 * Swaps the quantity text: the incoming text fades in and slides down from an eighth of its height
 * above, and the outgoing text slides up by its whole height.
 */
package app.listing

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

internal object QuantityTransform : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        return (slideInVertically(initialOffsetY = SlideOffset) + fadeIn()) togetherWith slideOutVertically(targetOffsetY = AnimationOffset)
    }
}
