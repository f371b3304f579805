/*
 * Adds a full-width row with no content, whose size comes entirely from the
 * lq_empty_footer_space_row layout.
 */
package listings.questionnaire.rows

import android.view.ViewParent
import android.widget.Space
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

class EmptyFooterSpaceModel : EpoxyModelWithHolder<EmptyFooterSpaceModel.EmptyFooterSpaceHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.lq_empty_footer_space_row
    }

    // Row spans the full width of the grid
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) = totalSpanCount

    override fun createNewHolder(parent: ViewParent) = EmptyFooterSpaceHolder()

    class EmptyFooterSpaceHolder : BaseEpoxyHolder() {
        // The Space view is bound but never read in this class.
        val space by bindView<Space>(R.id.space)
    }

}
