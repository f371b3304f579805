/*
 * Binds one rental storage item into an Epoxy row: the inventory text, an edit click area shown
 * only when the item allows editing, and a Compose slot that shows a protection reminder only when
 * flagged. Equality and hashing include the item, so Epoxy treats a changed item as a changed
 * model.
 */
package com.gardarel.rentals.rentalDetails

import android.view.ViewParent
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.rentals.databinding.LayoutRentalItemsBinding
import app.rentals.edit.ProtectionReminder
import app.rentals.edit.RentalDetailListener
import app.rentals.edit.RentalInventoryClickListener
import ui.epoxy.BaseEpoxyHolder
import app.ui.theme.ContentContainer

/**
 * Model for the rental items to be displayed in the list.
 */
class RentalItemModel(
  val item: RentalDetailsRow.RentalStorageItems,
  val clickDelegate: RentalDetailListener
) : EpoxyModelWithHolder<RentalItemModel.ViewHolder>() {
  override fun getDefaultLayout() = R.layout.layout_rental_items

  override fun createNewHolder(parent: ViewParent) = ViewHolder()

  override fun bind(holder: ViewHolder) =
    with(holder.binding) {
      clEditClickArea.setOnClickListener(RentalInventoryClickListener(this@RentalItemModel))
      clEditClickArea.visibility =
        when (item.showEditButton) {
          true -> ConstraintLayout.VISIBLE
          false -> ConstraintLayout.GONE
        }

      tvStorageItems.text = item.inventory

      // setContent runs on every bind, replacing whatever a recycled view showed before.
      composeView.setContent {
        ContentContainer {
          when (item.showProtectionPlanText) {
            true -> ProtectionReminder(onProtectionEmailClicked = item.onProtectionEmailClicked)
            false -> {}
          }
        }
      }
    }

  class ViewHolder : BaseEpoxyHolder() {
    /**
     * Created on first access from the holder's view, then reused across binds.
     */
    val binding by lazy {
      LayoutRentalItemsBinding.bind(view)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is RentalItemModel) {
      return false
    }

    if (!super.equals(other)) {
      return false
    }

    if (item != other.item) return false

    return true
  }

  /**
   * Mixes the item hash into the base hash, matching the fields compared in equals.
   */
  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + item.hashCode()
    return result
  }
}
