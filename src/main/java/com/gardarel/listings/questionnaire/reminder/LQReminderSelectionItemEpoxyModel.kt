/*
 * Draws one reminder option row through Epoxy. The holder builds its view binding lazily. bind
 * pushes the row's selected state, its title and its optional time into the views, and sends
 * clicks to the row's own action. equals and hashCode cover only the fields that are shown on
 * screen, so Epoxy's diffing decides when the row must be bound again.
 */
package com.gardarel.listings.questionnaire.reminder

import android.view.View
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.LqReminderSelectionItemBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

internal class LQReminderSelectionItemEpoxyModel(private val item: LQReminderRow.LQReminderSelectionOptionRow) :
    EpoxyModelWithHolder<LQReminderSelectionItemEpoxyModel.Holder>() {

    override fun getDefaultLayout(): Int = R.layout.lq_reminder_selection_item

    override fun createNewHolder(viewParent: ViewParent) = Holder()

    override fun bind(holder: Holder) {
        super.bind(holder)
        // run scopes the binding, so the view ids are used directly and root is the row's root
        // view.
        holder.binding.run{
            container.run {
                isSelected = item.isSelected
                // The click listener only invokes the lambda that the row carries, so it is up to
                // the builder of the row to update the selection.
                setOnClickListener {
                    item.onClickAction.invoke()
                }
            }

            tvOptionName.text = root.resources.getString(item.optionTitleRes)
            // A null or blank time hides the description, e.g. time = " " gives GONE, yet the text
            // below is still set to that value.
            tvOptionDesc.visibility = when(item.time.isNullOrBlank()) {
                true -> View.GONE
                else -> View.VISIBLE
            }

            tvOptionDesc.text = item.time
        }

    }

    inner class Holder : KotlinEpoxyHolder() {
        /**
         * The binding is built on first access and then reused by every later bind of this holder.
         */
        val binding by lazy { LqReminderSelectionItemBinding.bind(view) }
    }

    /**
     * optionTitleRes, isSelected and time take part in equality, so a change to any of them makes
     * Epoxy rebind the row. onClickAction does not, since each refresh makes a fresh lambda.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as LQReminderSelectionItemEpoxyModel

        if (item.optionTitleRes != other.item.optionTitleRes) return false
        if (item.isSelected != other.item.isSelected) return false
        if (item.time != other.item.time) return false

        return true
    }

    /**
     * Hashes fields that equals compares, so equal models hash equally.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.optionTitleRes
        result = 31 * result + item.isSelected.hashCode()
        // A null time hashes to 0 through Kotlin's hashCode on nullable values.
        result = 31 * result + item.time.hashCode()
        return result
    }


}
