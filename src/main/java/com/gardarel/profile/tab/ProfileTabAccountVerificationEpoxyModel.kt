/*
 * Renders one clickable profile-tab row whose title comes from a string resource id, and reports
 * taps through the supplied lambda. Equality and hashing rest on the base model plus that id,
 * which is what Epoxy diffing compares to decide whether to rebind.
 */
package com.gardarel.profile.tab

import android.view.ViewParent
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.profile.R
import com.gardarel.utils.ui.UiHelper.setThrottlingClickListener
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

/**
 * text is a string resource id, resolved at bind time through getString; clickAction is left out
 * of equals and hashCode, so two models that differ only in their lambda count as equal.
 */
class ProfileTabAccountVerificationEpoxyModel(private val text: Int, val clickAction: () -> Unit) : EpoxyModelWithHolder<ProfileTabAccountVerificationEpoxyModel.ViewHolder>() {
    override fun getDefaultLayout() = R.layout.profile_account_verification_model

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + text
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileTabAccountVerificationEpoxyModel) return false
        if (!super.equals(other)) return false

        if (text != other.text) return false

        return true
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.view.setThrottlingClickListener { clickAction() }
        holder.title.text = holder.context.getString(text)
    }

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    class ViewHolder : KotlinEpoxyHolder() {
        val title by bind<TextView>(R.id.title)
    }
}
