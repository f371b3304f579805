/*
 * Changes the description line: the new text fades in, sliding down from an eighth of its height
 * above, while the old text moves up and out by its full height.
 */
package app.listing

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

internal object SubtitleTransform : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        return (slideInVertically(initialOffsetY = SlideOffset) + fadeIn()) togetherWith slideOutVertically(targetOffsetY = AnimationOffset)
    }
}
