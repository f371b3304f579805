/*
 * Epoxy model that renders one on/off debug setting as a titled pair of radio buttons and passes
 * each user choice to the item's changeAction. bind shows the item's current state before
 * attaching the listener, and the holder keeps exactly one of the two buttons checked.
 */
package com.gardarel.android.ui.debug

import android.view.ViewParent
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.android.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder
import java.security.InvalidParameterException

class OnOffSelectionModel(
    private val item: DebugScreenItemType.OnOffSelectionItem
) : EpoxyModelWithHolder<OnOffSelectionModel.ViewHolder>() {
    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        // Removes any listener left from an earlier bind, so setting the initial state below does
        // not call changeAction.
        holder.radioGroup.setOnCheckedChangeListener(null)
        holder.bindStateToRadioButton(item.currentState)
        holder.radioGroup.setOnCheckedChangeListener { _, i ->
            val newState = when (i) {
                holder.rbOff.id -> false
                holder.rbOn.id -> true
                else -> throw InvalidParameterException()
            }
            item.changeAction(newState)
            holder.bindStateToRadioButton(newState)
        }
        holder.header.text = item.title
    }

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    override fun getDefaultLayout() = R.layout.debug_on_off_selection

    class ViewHolder : KotlinEpoxyHolder() {
        internal val radioGroup: RadioGroup by bind(R.id.rgGroup)
        internal val rbOff: RadioButton by bind(R.id.rbOff)
        internal val rbOn: RadioButton by bind(R.id.rbOn)
        val header: TextView by bind(R.id.tvHeader)

        fun bindStateToRadioButton(state: Boolean) {
            rbOn.isChecked = state
            rbOff.isChecked = !state
        }
    }
}
