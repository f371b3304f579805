/*
 * Epoxy model for the start earning button. bind connects the button to the callback given at
 * construction, and the holder finds the button in the start_earning_button layout.
 */
package com.gardarel.listings.questionnaire.referral

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.button.MaterialButton
import com.gardarel.listings.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class LQReferralStartEarningEpoxyHolder(
        private val onStartEarningClicked: () -> Unit
) :
        EpoxyModelWithHolder<LQReferralStartEarningEpoxyHolder.ViewHolder>() {

    override fun getDefaultLayout(): Int = R.layout.start_earning_button

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        // The listener is set again on every bind, so a recycled view calls this model's callback.
        holder.btnStartEarning.setOnClickListener {
            onStartEarningClicked()
        }
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val btnStartEarning: MaterialButton by bind(R.id.btnStartEarning)
    }
}
