/*
 * Epoxy model for one referred user in a list. bind sets a corner-shaped background, the profile
 * photo or initials, the name and a status chip. The chip either gets the fulfilled colors or goes
 * back to the colors cached from its inflated layout, so recycled views show the right colors.
 * equals and hashCode compare the user and the corner configuration.
 */
package com.gardarel.referral

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.referral.databinding.LayoutReferredUserRowBinding
import com.gardarel.utils.ui.epoxy.CornerConfiguration
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder
import com.gardarel.utils.ui.setViewBackgroundWithoutResettingPadding

class ReferredUserRow(
    private val referredUser: ReferredUser,
    private val referralStatusRes: Int,
    private val cornerConfig: CornerConfiguration
) : EpoxyModelWithHolder<ReferredUserRow.ViewHolder>() {
    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        with(holder.binding) {
            val container = this.container
            // The background is set without resetting padding, so the container keeps its layout
            // padding while its corner shape varies from row to row.
            setViewBackgroundWithoutResettingPadding(container, cornerConfig.backgroundRes)
            inviteProfilePicture.loadPhoto(
                initials = referredUser.initials,
                profilePhotoUrl = referredUser.profilePhotoUrl
            )
            inviteName.setText(referredUser.name)
            inviteStatus.setText(referralStatusRes)
            // Read before any change below, so the holder keeps the layout's own chip colors.
            val defaultTextColors = holder.defaultStatusTextColors
            val defaultChipBackground = holder.defaultStatusChipBackground
            // The fulfilled status uses white text on a green chip; other statuses use the
            // layout's original chip colors.
            if (referralStatusRes == R.string.fulfilled) {
                inviteStatus.setTextColor(holder.context.getColor(R.color.white_dynamic))
                inviteStatus.setChipBackgroundColorResource(R.color.green_70_dynamic)
            } else {
                inviteStatus.setTextColor(defaultTextColors)
                inviteStatus.setChipBackgroundColor(defaultChipBackground)
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.layout_referred_user_row

    override fun createNewHolder(viewParent: ViewParent) = ViewHolder()

    /**
     * Equality covers the referred user and the corner configuration on top of the base model's
     * checks. Epoxy uses this equality to decide whether a row must be bound again.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ReferredUserRow

        if (referredUser != other.referredUser) return false
        if (cornerConfig != other.cornerConfig) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + referredUser.hashCode()
        result = 31 * result + cornerConfig.hashCode()
        return result
    }

    inner class ViewHolder : KotlinEpoxyHolder() {
        val binding: LayoutReferredUserRowBinding by lazy {
            LayoutReferredUserRowBinding.bind(view)
        }
        /**
         * These values are filled on first access, and bind reads them before it touches the chip.
         * Without them, a recycled view that last showed a fulfilled status would keep white text
         * on green for any other status.
         */
        val defaultStatusTextColors by lazy { binding.inviteStatus.textColors }
        val defaultStatusChipBackground by lazy { binding.inviteStatus.chipBackgroundColor }
    }
}
