/*
 * Epoxy model for a "view all invites" row whose button forwards clicks to the supplied
 * ReferralScreenInterface. Equality and hash include that delegate, so Epoxy's diffing sees a
 * model with a new delegate as changed and rebinds it.
 */
package com.gardarel.referral

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.referral.databinding.LayoutViewAllInvitesRowBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ViewAllInvitesRow(private val clickDelegate: ReferralScreenInterface) :
    EpoxyModelWithHolder<ViewAllInvitesRow.ViewHolder>() {
    /**
     * The listener is set on every bind, so a recycled holder always calls this model's delegate
     * rather than a previous one.
     */
    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder
            .binding
            .viewAllInvitesButton
            .setOnClickListener { clickDelegate.viewAllInvites() }
    }

    override fun getDefaultLayout() = R.layout.layout_view_all_invites_row

    override fun createNewHolder(viewParent: ViewParent) = ViewHolder()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // The base comparison covers Epoxy's own model state, such as id and layout, before the
        // delegate is compared.
        if (!super.equals(other)) return false

        other as ViewAllInvitesRow

        if (clickDelegate != other.clickDelegate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Combines with the same fields equals uses, keeping equal models' hashes equal.
        result = 31 * result + clickDelegate.hashCode()
        return result
    }

    inner class ViewHolder : KotlinEpoxyHolder() {
        val binding by lazy { LayoutViewAllInvitesRowBinding.bind(view) }
    }
}
