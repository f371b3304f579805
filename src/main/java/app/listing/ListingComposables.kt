/*
 * Gathers the listing screen's stateless composable singletons behind typed properties; each
 * property points at one shared object instance.
 */
package app.listing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ListingComposables {
    val plusIcon: @Composable () -> Unit = PlusIconComposable
    val closeIcon: @Composable () -> Unit = CloseIconComposable
    val spacerItem: @Composable (LazyItemScope) -> Unit = SpacerItemComposable
    /**
     * dividerItems draws a divider and then five summary cards; placeholderItems draws the same
     * five cards without the divider.
     */
    val dividerItems: @Composable (LazyItemScope) -> Unit = RepeatedDividerComposable
    val placeholderItems: @Composable (LazyItemScope) -> Unit = RepeatedPlaceholderComposable
    val animatedText: @Composable (AnimatedContentScope, String) -> Unit =
        AnimatedTextComposable
    val closeIconTrailing: @Composable () -> Unit = CloseIconTrailingComposable
}
