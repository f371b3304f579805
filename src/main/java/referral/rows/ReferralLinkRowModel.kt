/*
 * Epoxy model for the referral link row: it shows the link and sends the copy and SMS-share button
 * taps to the screen delegate. Equality and hash cover both the link and the delegate, so a change
 * to either counts as a new model.
 */
package referral.rows

import rows.ReferralScreenInterface
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.js.databinding.LayoutReferralLinkRowBinding
import ui.epoxy.BaseEpoxyHolder

/**
 * clickDelegate is public because the click listener classes call it through a cast to this model.
 */
class ReferralLinkRowModel(
    private val link: String?,
    val clickDelegate: ReferralScreenInterface
) : EpoxyModelWithHolder<ReferralLinkRowModel.ReferralLinkHolder>() {

    override fun getDefaultLayout(): Int = R.layout.layout_referral_link_row

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // Base model equality is checked first, then this row's own fields.
        if (!super.equals(other)) return false

        other as ReferralLinkRowModel

        if (link != other.link) return false
        if (clickDelegate != other.clickDelegate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + clickDelegate.hashCode()
        return result
    }

    override fun bind(viewHolder: ReferralLinkHolder) {
        // A null link shows a fixed placeholder message.
        viewHolder.binding.also { binding ->
            binding.messageView.text = link ?: "referral link is null"

            binding.firstButton.setOnClickListener {
                clickDelegate.copyReferralLink()
            }

            binding.secondButton.setOnClickListener {
                clickDelegate.shareViaSms()
            }
        }
    }

    override fun createNewHolder(viewParent: ViewParent) = ReferralLinkHolder()

    inner class ReferralLinkHolder : BaseEpoxyHolder() {
        val binding: LayoutReferralLinkRowBinding by lazy { LayoutReferralLinkRowBinding.bind(view) }
    }
}
