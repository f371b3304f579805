/*
 * Epoxy model with a holder that binds nothing. It always takes a full row when placed in a
 * spanned grid.
 */
package ui.epoxy

import android.view.ViewParent
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * An empty space with a size defined by the layout provided
 */
class SpacerEpoxyModel(
    @LayoutRes
    private val layoutRes: Int
) : EpoxyModelWithHolder<SpacerEpoxyModel.SpacerHolder>() {

    override fun getDefaultLayout(): Int = layoutRes

    /**
     * Returning totalSpanCount makes the spacer take every column at any position. For example, in
     * a 3-column grid it takes all 3.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int =
        totalSpanCount

    override fun createNewHolder(parent: ViewParent): SpacerHolder = SpacerHolder()

    class SpacerHolder : BaseEpoxyHolder()
}
