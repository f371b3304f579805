/*
 * Epoxy row model that shows one debug action as a button in the layout_activity_model_row layout,
 * with the action's title as the button text.
 */
package com.gardarel.android.ui.debug

import android.view.ViewParent
import android.widget.Button
import app.ui.bridge.DebugActionClickListener
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

class DebugActionModel(
        val item: DebugItem.ActionItem,
        val onClick: (DebugAction) -> Unit
) : EpoxyModelWithHolder<DebugActionModel.DebugActionHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.layout_activity_model_row
    }

    override fun createNewHolder(parent: ViewParent): DebugActionHolder {
        return DebugActionHolder()
    }

    override fun bind(holder: DebugActionHolder) {
        // The listener is set again on every bind. A recycled holder that now shows another item
        // therefore gets a listener built from this model.
        holder.optionButton.setOnClickListener(DebugActionClickListener(this, 0))
        holder.optionButton.text = item.action.title
    }

    class DebugActionHolder : BaseEpoxyHolder() {
        val optionButton: Button by bindView(R.id.btnOption)
    }
}
