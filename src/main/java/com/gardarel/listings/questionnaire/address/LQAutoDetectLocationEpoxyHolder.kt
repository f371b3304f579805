/*
 * Epoxy model that inflates the auto-detect location row layout and forwards taps on its button to
 * the callback passed in at construction.
 */
package com.gardarel.listings.questionnaire.address

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.button.MaterialButton
import com.gardarel.listings.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class LQAutoDetectLocationEpoxyHolder(
    val onUseCurrentLocationClicked: () -> Unit,
) : EpoxyModelWithHolder<LQAutoDetectLocationEpoxyHolder.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        holder.view.resources

        // The listener is set again on every bind, because a recycled view may still hold the
        // callback of the model bound to it before.
        holder.btnUseCurrentLocation.setOnClickListener {
            onUseCurrentLocationClicked()
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.lq_auto_detect_location_row
    }

    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val btnUseCurrentLocation: MaterialButton by bind(R.id.btnUseCurrentLocation)
    }
}
