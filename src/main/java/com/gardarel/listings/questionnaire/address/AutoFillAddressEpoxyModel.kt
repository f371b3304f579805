/*
 * Renders an AutoFillAddressRow through Epoxy. Each bind shows or hides the current-location
 * button by showAutoDetectButton and sets both buttons' click handlers again. The holder reads its
 * views from lq_auto_fill_address_row through a cached view binding.
 */
package com.gardarel.listings.questionnaire.address

import android.view.ViewParent
import androidx.core.view.isVisible
import com.gardarel.js.databinding.LqAutoFillAddressRowBinding
import address.lambdas.SectionRetryClickListener
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

class AutoFillAddressEpoxyModel(
    val item: AddressRow.AutoFillAddressRow
) : EpoxyModelWithHolder<AutoFillAddressEpoxyModel.AutoFillAddressHolder>() {

    override fun getDefaultLayout() = R.layout.lq_auto_fill_address_row

    override fun createNewHolder(parent: ViewParent): AutoFillAddressHolder = AutoFillAddressHolder()

    override fun bind(holder: AutoFillAddressHolder) {
        holder.binding.apply {
            btnUseCurrentLocation.isVisible = item.showAutoDetectButton
            // This button's handler receives the model itself, wrapped in
            // SectionRetryClickListener, and does not call item.onClick directly.
            btnUseCurrentLocation.setOnClickListener(SectionRetryClickListener(this@AutoFillAddressEpoxyModel))
            btnSearchAddress.setOnClickListener { item.onSearchAddressClicked() }
        }
    }

    class AutoFillAddressHolder : BaseEpoxyHolder() {
        /**
         * The binding is created on first access, which must come after the holder's view is
         * attached.
         */
        val binding by lazy { LqAutoFillAddressRowBinding.bind(view) }
    }
}
