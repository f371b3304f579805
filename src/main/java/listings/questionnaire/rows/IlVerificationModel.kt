/*
 * Shows a fixed full-width row whose whole content comes from the lq_il_verification layout. There
 * is no data binding.
 */
package listings.questionnaire.rows

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

class IlVerificationModel : EpoxyModelWithHolder<IlVerificationModel.IlVerificationHolder>() {

    private val layoutId: Int = R.layout.lq_il_verification

    override fun getDefaultLayout(): Int = layoutId

    // Row spans the full width of the grid
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) = totalSpanCount

    override fun createNewHolder(parent: ViewParent) = IlVerificationHolder()

    /**
     * The holder adds nothing to the base holder, because the row has no views to fill.
     */
    class IlVerificationHolder : BaseEpoxyHolder()
}
