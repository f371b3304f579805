/*
 * Epoxy model that inflates a fixed blank-space layout and binds nothing to it. Its holder only
 * keeps the view and context that BaseEpoxyHolder stores in bindView.
 */
package ui.epoxy

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R

class BlankSpaceModel :
    EpoxyModelWithHolder<BlankSpaceModel.BlankSpaceHolder>() {


    override fun getDefaultLayout(): Int {
        return R.layout.layout_blank_space_epoxy_model
    }

    override fun createNewHolder(parent: ViewParent): BlankSpaceModel.BlankSpaceHolder {
        return BlankSpaceHolder()
    }


    inner class BlankSpaceHolder : BaseEpoxyHolder()

}
