/*
 * Registers a single "none" route with empty content into a navigation graph builder.
 */
package app.home

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object EmptyNavBuilder : Function1<NavGraphBuilder, Unit> {



    override fun invoke(builder: NavGraphBuilder) {
        builder.composable("none") { }
    }

}
