/*
 * Layout callback that stores the rectangle FocusRectProvider derives from the coordinates on the
 * focus target, replacing the previous one.
 */
package app.compose3

import androidx.compose.ui.layout.LayoutCoordinates
import i3.FocusRectProvider
import q2.FocusTarget

class FocusNodeBoundsSetter(
    val owner: FocusTarget
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        owner.focusRect = FocusRectProvider.rectOf(coordinates)
    }
}
