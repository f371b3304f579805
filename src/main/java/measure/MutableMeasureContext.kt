/*
 * Mutable measurement state whose ValueStore calls go to its own MapValueStore.
 */
package measure

import android.graphics.RectF
import app.model.Labels
import layout.HorizontalLayout

data class MutableMeasureContext(
    private val canvasBounds: RectF,
    override var density: Float = 0f,
    override var fontScale: Float = 0f,
    override var isLtr: Boolean = true,
    override var isHorizontalScrollEnabled: Boolean,
    override var chartScale: Float,
    override val horizontalLayout: HorizontalLayout,
) : MeasureContext,
    ValueStore by MapValueStore() {
    /**
     * Not a constructor property, so labels are left out of equals, hashCode and copy; copy() also
     * creates a new, empty store.
     */
    override val labels = Labels()
}
