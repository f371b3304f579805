/*
 * Layout callback that accepts layout coordinates and does nothing with them.
 */
package app.listing.map

import androidx.compose.ui.layout.LayoutCoordinates

object NoOpLambda: (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {}
}
