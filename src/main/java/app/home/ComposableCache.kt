/*
 * Holds one shared composable lambda that draws nothing. It serves navigation destinations that
 * need a content block but show no UI.
 */
package app.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry

object ComposableCache {
    /**
     * As a JvmField, it is one static instance that every caller reuses.
     */
    @JvmField
    val emptyScreen: ComposableLambda =
        composableLambdaInstance(1553028077, false, ComposableCache.EmptyComposable)

    /**
     * Matches the navigation content signature of animated scope, back stack entry, composer and
     * change-flags int, so it can be used as a destination body.
     */
    object EmptyComposable : Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
        override fun invoke(
            p1: AnimatedContentScope,
            p2: NavBackStackEntry,
            p3: Composer?,
            p4: Int,
        ) {
            // Renders nothing.
        }
    }
}
