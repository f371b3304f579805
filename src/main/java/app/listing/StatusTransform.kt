/*
 * Transition between status badges: the new badge fades in as it slides down from an eighth of its
 * height above, and the previous badge slides up out by its full height.
 */
package app.listing

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

internal object StatusTransform : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        return (slideInVertically(initialOffsetY = SlideOffset) + fadeIn()) togetherWith slideOutVertically(targetOffsetY = AnimationOffset)
    }
}
