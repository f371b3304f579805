/*
 * Transition used when the card photo changes: the new photo fades in while sliding down from an
 * eighth of its height above, and the old photo slides up by its full height.
 */
package app.listing

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

internal object PhotoTransform : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        return (slideInVertically(initialOffsetY = SlideOffset) + fadeIn()) togetherWith slideOutVertically(targetOffsetY = AnimationOffset)
    }
}
