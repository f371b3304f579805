/*
 * Epoxy model for the referral screen's footer: a how-it-works container flanked by two icons.
 * Each bind resets the container's listener so clicks reach the current model's click delegate. It
 * then tints both icons with colors resolved through the holder's context at bind time.
 */
package com.gardarel.referral

import android.view.ViewParent
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.utils.applyTint
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ReferralFooterModel(private val clickDelegate: ReferralScreenInterface) : EpoxyModelWithHolder<ReferralFooterModel.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.howItWorksButton.setOnClickListener {
            clickDelegate.onHowItWorksClick()
        }
        // The start icon takes a different gray from the end icon, and both tints are applied
        // again on every bind.
        applyTint(holder.startIcon, ContextCompat.getColor(holder.context, R.color.gray_50_dynamic))
        applyTint(holder.endIcon, ContextCompat.getColor(holder.context, R.color.gray_40_dynamic))
    }

    override fun getDefaultLayout(): Int = R.layout.referral_footer

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    class ViewHolder : KotlinEpoxyHolder() {
        val howItWorksButton: ConstraintLayout by bind(R.id.howItWorksContainer)
        val startIcon: ImageView by bind(R.id.startIcon)
        val endIcon: ImageView by bind(R.id.endIcon)
    }
}
