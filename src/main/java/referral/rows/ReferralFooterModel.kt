/*
 * Epoxy model for the referral screen footer: binding it wires the how-it-works and FAQ containers
 * to the screen delegate, which handles what each tap opens.
 */
package referral.rows

import rows.ReferralScreenInterface
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.js.databinding.ReferralFooterBinding
import ui.epoxy.BaseEpoxyHolder

class ReferralFooterModel(
    private val clickDelegate: ReferralScreenInterface
) : EpoxyModelWithHolder<ReferralFooterModel.ReferralFooterHolder>() {

    /**
     * Listeners are set again on every bind, so a recycled holder always calls this model's
     * delegate.
     */
    override fun bind(viewHolder: ReferralFooterHolder) {
        viewHolder.binding.apply {
            howItWorksContainer.setOnClickListener {
                clickDelegate.openHowItWorks()
            }

            faqContainer.setOnClickListener {
                clickDelegate.openFaq()
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.referral_footer

    override fun createNewHolder(parent: ViewParent) = ReferralFooterHolder()

    class ReferralFooterHolder : BaseEpoxyHolder() {
        // Bound on first access, once per holder, and reused across later binds.
        val binding: ReferralFooterBinding by lazy { ReferralFooterBinding.bind(view) }
    }

}
