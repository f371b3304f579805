/*
 * Transition for a changed title: the new title fades in from an eighth of its height above, and
 * the outgoing title slides upward by its full height until it leaves.
 */
package app.listing

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

internal object TitleTransform : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        return (slideInVertically(initialOffsetY = SlideOffset) + fadeIn()) togetherWith slideOutVertically(targetOffsetY = AnimationOffset)
    }
}
