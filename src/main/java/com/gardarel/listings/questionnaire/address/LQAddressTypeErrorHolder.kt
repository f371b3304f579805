/*
 * An Epoxy model for the address-type error row that creates an AddressTypeErrorHolder bound to
 * lq_address_type_error_row. Its equality and hash include rowData.
 */
package com.gardarel.listings.questionnaire.address

import android.view.ViewParent
import com.gardarel.js.databinding.LqAddressTypeErrorRowBinding
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

class LQAddressTypeErrorHolder(val rowData: AddressRow.AddressTypeErrorRow) :
    EpoxyModelWithHolder<EpoxyHolder>() {

    class AddressTypeErrorHolder : BaseEpoxyHolder() {
        val binding by lazy { LqAddressTypeErrorRowBinding.bind(view) }
    }

    override fun getDefaultLayout(): Int = R.layout.lq_address_type_error_row

    override fun createNewHolder(parent: ViewParent): EpoxyHolder = AddressTypeErrorHolder()

    /**
     * Epoxy compares models to decide whether to rebind, so a changed rowData counts as a change.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as LQAddressTypeErrorHolder

        if (rowData != other.rowData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Uses the usual 31-multiplier combination and stays consistent with equals.
        result = 31 * result + rowData.hashCode()
        return result
    }
}
