/*
 * An Epoxy model for the photo reminder row. When given an action, it shows the remind button and
 * wires a tap on it to that action. Without an action, it hides the button and shows the
 * reminder-set text instead.
 */
package com.gardarel.listings.questionnaire.obvaRio

import android.view.ViewParent
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.PhotoTakenReminderBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class LQObvaRioReminder(
    private val setReminderAction: (() -> Unit)? = null
) : EpoxyModelWithHolder<LQObvaRioReminder.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        with(holder.binding) {
            setReminderAction?.let { setReminderAction ->
                btnRemind.setOnClickListener { setReminderAction() }
            }
            btnRemind.isVisible = setReminderAction != null
            tvReminderSet.isVisible = setReminderAction == null
        }
    }

    /**
     * The action lambda takes part in equality. Lambdas compare by identity, so a model built with
     * a new action instance counts as changed and is bound again.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as LQObvaRioReminder

        if (setReminderAction != other.setReminderAction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Matches equals: a null action adds 0, otherwise the lambda's own identity hash.
        result = 31 * result + (setReminderAction?.hashCode() ?: 0)
        return result
    }

    override fun getDefaultLayout(): Int = R.layout.photo_taken_reminder

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    inner class ViewHolder : KotlinEpoxyHolder() {
        val binding by lazy { PhotoTakenReminderBinding.bind(view) }
    }
}
