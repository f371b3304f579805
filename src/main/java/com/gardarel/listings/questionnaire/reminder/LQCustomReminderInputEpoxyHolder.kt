/*
 * Epoxy model for the custom reminder row, which shows a date field and a time field. Each bind
 * writes both texts into the fields and sends their clicks to the callbacks given at construction.
 * The view binding is created lazily from the holder's view on first use.
 */
package com.gardarel.listings.questionnaire.reminder

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.LqCustomReminderInputRowBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class LQCustomReminderInputEpoxyHolder(
        val dateText: String?,
        val timeText: String?,
        val onDateClicked: () -> Unit,
        val onTimeClicked: () -> Unit
) : EpoxyModelWithHolder<LQCustomReminderInputEpoxyHolder.ViewHolder>() {

    override fun getDefaultLayout(): Int = R.layout.lq_custom_reminder_input_row

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.view.resources
        val binding = holder.binding
        binding.etDate.setText(dateText)
        binding.etTime.setText(timeText)
        // Listeners are replaced on every bind, so a rebound recycled row calls this model's
        // callbacks and not those of an earlier model.
        binding.etDate.setOnClickListener { onDateClicked() }
        binding.etTime.setOnClickListener { onTimeClicked() }
    }

    // Only the displayed texts take part in model equality; the click callbacks do not.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // Epoxy's base model fields must match before the texts are compared.
        if (!super.equals(other)) return false

        other as LQCustomReminderInputEpoxyHolder

        if (dateText != other.dateText) return false
        if (timeText != other.timeText) return false

        return true
    }

    override fun hashCode(): Int {
        // Matches equals: it combines only the base hash and the two texts, and a null text counts
        // as 0.
        var result = super.hashCode()
        result = 31 * result + (dateText?.hashCode() ?: 0)
        result = 31 * result + (timeText?.hashCode() ?: 0)
        return result
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val binding: LqCustomReminderInputRowBinding by lazy { LqCustomReminderInputRowBinding.bind(view) }
    }
}
