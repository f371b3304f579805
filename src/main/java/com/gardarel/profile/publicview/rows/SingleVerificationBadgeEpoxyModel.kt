/*
 * Epoxy model for one verification item row. On bind it writes the item's name into a TextView and
 * picks the badge icon from the verified flag. The holder exposes both views through bind
 * delegates keyed by their ids.
 */
package com.gardarel.profile.publicview.rows

import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.profile.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class SingleVerificationBadgeEpoxyModel(
    private val verificationItemName: String,
    private val verified: Boolean
) : EpoxyModelWithHolder<SingleVerificationBadgeEpoxyModel.ViewHolder>() {
    override fun getDefaultLayout() = R.layout.public_profile_single_verification_badge

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.tvVerificationItem.text = verificationItemName
        // True shows the check-circle drawable and false shows the empty radio-button outline. An
        // unverified item still has an icon in the same slot rather than a gap.
        holder.imgVerificationBadge.setImageResource(
            if (verified) R.drawable.ic_baseline_check_circle_outline_24
            else R.drawable.ic_outline_radio_button_unchecked_24
        )
    }

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    class ViewHolder() : KotlinEpoxyHolder() {
        val tvVerificationItem: TextView by bind(R.id.tvVerificationItem)
        val imgVerificationBadge: ImageView by bind(R.id.imgVerificationBadge)
    }

}
