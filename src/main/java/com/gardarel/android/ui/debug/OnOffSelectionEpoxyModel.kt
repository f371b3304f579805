/*
 * Binds a header and an on/off pair of radio buttons from a caching item's title and enabled flag.
 * Selection changes go to a listener that is built from the holder and this model. The listener is
 * detached while the buttons are set and attached again afterwards.
 */
package com.gardarel.android.ui.debug

import android.view.ViewParent
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder
import app.ui.bridge.ExperimentRadioGroupListener

class OnOffSelectionEpoxyModel(val item: DebugItem.CachingItem) :
    EpoxyModelWithHolder<OnOffSelectionEpoxyModel.OnOffSelectionHolder>() {
    override fun getDefaultLayout(): Int = R.layout.debug_on_off_selection
    override fun createNewHolder(parent: ViewParent): OnOffSelectionHolder = OnOffSelectionHolder()

    /**
     * Each view is looked up by id in the row's layout.
     */
    class OnOffSelectionHolder : BaseEpoxyHolder() {
        val radioGroup: RadioGroup by bindView(R.id.rgGroup)
        val rbOff: RadioButton by bindView(R.id.rbOff)
        val rbOn: RadioButton by bindView(R.id.rbOn)
        val header: TextView by bindView(R.id.tvHeader)
    }

    override fun bind(holder: OnOffSelectionHolder) {
        val title = item.title
        val value = item.enabled
        // A recycled holder may still carry the previous model's listener; drop it first.
        holder.radioGroup.setOnCheckedChangeListener(null)
        // Exactly one button ends up checked: enabled true checks rbOn, false checks rbOff.
        holder.rbOn.isChecked = value
        holder.rbOff.isChecked = !value
        // It is attached only after the checked state is set, so the programmatic changes above
        // are not reported.
        holder.radioGroup.setOnCheckedChangeListener(ExperimentRadioGroupListener(holder, this))
        holder.header.text = title
    }
}
