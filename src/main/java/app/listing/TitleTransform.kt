package app.listing

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import app.button.ContentChangeTransition

/**
 * New title enters from an eighth of its height above and fades in. The old title slides fully
 * upward.
 */
internal object TitleTransform : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        return ContentChangeTransition.withSizeTransform(
            slideInVertically(SlideOffset) + fadeIn(),
            slideOutVertically(AnimationOffset)
        )
    }
}
