/*
 * Supplies the avatar animation: the new content slides up from 15 px below while fading in, and
 * the old content slides away and fades out at the same time.
 */
package app.listing.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

object TextFadeTransition : (AnimatedContentTransitionScope<String>) -> ContentTransform {
    /**
     * The slide-out lambda returns the height it is given, so the old content moves down by its
     * full height rather than a fixed amount.
     */
    override fun invoke(it: AnimatedContentTransitionScope<String>): ContentTransform =
        (slideInVertically { 15 } + fadeIn()) togetherWith
                (slideOutVertically { delta: Int ->
                    delta
                } + fadeOut())
}
