/*
 * Binds the row that asks permission to list: a checkbox plus a warning, filled from an
 * AddressRow.AddressPermissionRow. When the row's emailShare asks for a warning, the warning shows
 * and the box is tinted red; otherwise the warning is gone and the tint is gray. The checkbox
 * state comes from the row, and user changes go back through the row's callback. Equality and hash
 * combine the base model's with rowData.
 */
package com.gardarel.listings.questionnaire.address

import android.view.View
import android.view.ViewParent
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.js.databinding.LqAddressPremissionRowBinding
import ui.epoxy.BaseEpoxyHolder

class PermissionModel(internal val rowData: AddressRow.AddressPermissionRow) :
    EpoxyModelWithHolder<PermissionModel.PermissionHolder>() {

    override fun getDefaultLayout(): Int = R.layout.lq_address_premission_row

    override fun bind(holder: PermissionHolder) {
        // A null emailShare counts as no warning.
        val showWarning = rowData.emailShare?.showWarning ?: false

        with(holder.binding) {
            if (showWarning) {
                acceptWarning.visibility = View.VISIBLE

                checkBox.buttonTintList = ContextCompat.getColorStateList(
                    holder.context,
                    R.color.red_70_dynamic,
                )

            } else {
                acceptWarning.visibility = View.GONE

                checkBox.buttonTintList = ContextCompat.getColorStateList(holder.context, R.color.gray_70_dynamic)
            }

            // The old listener is dropped first, so setting isChecked from the data does not
            // report a change back through a listener left by an earlier bind.
            checkBox.setOnCheckedChangeListener(null)
            // The comparison with true makes a null permission show as unchecked.
            checkBox.isChecked = rowData.permissionToList == true
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                rowData.onPermissionCheckedListener(isChecked)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as PermissionModel

        if (rowData != other.rowData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + rowData.hashCode()
        return result
    }

    override fun createNewHolder(parent: ViewParent): PermissionHolder = PermissionHolder()

    class PermissionHolder : BaseEpoxyHolder() {
        // Bound lazily from the holder's view on first access
        val binding: LqAddressPremissionRowBinding by lazy { LqAddressPremissionRowBinding.bind(view) }
    }
}
