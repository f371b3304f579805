/*
 * Epoxy model for a clickable referral prompt row whose title and description come from one of two
 * string resource pairs, chosen by showReferral300. bind attaches clickAction to the whole row
 * view and reads the strings through the root view's resources. equals and hashCode depend only on
 * the flag plus the base model state.
 */
package com.gardarel.utils.ui.epoxy

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.utils.R
import com.gardarel.utils.databinding.ReferralPromptBinding

class ReferralPromptEpoxyModel(
    private val showReferral300: Boolean,
    private val clickAction: () -> Unit,
    ) : EpoxyModelWithHolder<ReferralPromptEpoxyModel.ViewHolder>() {
    override fun getDefaultLayout(): Int {
        return R.layout.referral_prompt
    }

    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        // setOnClickListener replaces any listener left on a recycled view by an earlier bind.
        holder.view.setOnClickListener { clickAction() }

        val binding = holder.binding
        val title: Int
        val description: Int
        // Both strings are picked in the same branch, so the title and description always belong
        // to the same variant.
        if (showReferral300) {
            title = R.string.referral_prompt_300
            description = R.string.referral_prompt_description_300
        } else {
            title = R.string.referral_prompt
            description = R.string.referral_prompt_description
        }
        binding.title.text = binding.root.resources.getString(title)
        binding.description.text = binding.root.resources.getString(description)
    }

    // The click action is left out of equality on purpose; only the displayed variant matters.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ReferralPromptEpoxyModel

        return showReferral300 == other.showReferral300
    }

    override fun hashCode(): Int {
        // Mixes only the flag into the base hash, which matches equals.
        return super.hashCode() * 31 + showReferral300.hashCode()
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val binding: ReferralPromptBinding by lazy { ReferralPromptBinding.bind(view) }
    }
}
