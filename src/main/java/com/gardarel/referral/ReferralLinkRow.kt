/*
 * Epoxy model that shows the user's referral link with copy and share buttons, and both buttons
 * forward to the click delegate. equals and hashCode are overridden to include the link and the
 * delegate, so Epoxy's diffing treats a row with a new link or delegate as changed and binds it
 * again.
 */
package com.gardarel.referral

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.referral.databinding.LayoutReferralLinkRowBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ReferralLinkRow(
    private val referralLink: String? = null,
    private val clickDelegate: ReferralScreenInterface
) : EpoxyModelWithHolder<ReferralLinkRow.ViewHolder>() {
    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        with(holder.binding) {
            tvReferralLink.text = referralLink ?: "referral link is null"
            buttonCopy.setOnClickListener {
                clickDelegate.copyReferralLink()
            }
            buttonShare.setOnClickListener {
                clickDelegate.shareReferralLink()
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.layout_referral_link_row

    override fun createNewHolder(viewParent: ViewParent) = ViewHolder()

    /**
     * Two rows are equal only if they have the same class, pass the base model's equality checks,
     * and hold equal links and equal delegates.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ReferralLinkRow

        if (referralLink != other.referralLink) return false
        if (clickDelegate != other.clickDelegate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null link contributes 0 to the hash, which matches equals treating two null links as
        // equal.
        result = 31 * result + (referralLink?.hashCode() ?: 0)
        result = 31 * result + clickDelegate.hashCode()
        return result
    }

    inner class ViewHolder : KotlinEpoxyHolder() {
        val binding: LayoutReferralLinkRowBinding by lazy {
            LayoutReferralLinkRowBinding.bind(view)
        }
    }
}
