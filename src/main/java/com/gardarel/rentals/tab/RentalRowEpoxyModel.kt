/*
 * Shows a TabRow.ReservationRow in the tab_reservation_row layout as an Epoxy list item. The model
 * supplies the layout and a holder, then copies the row's title, subtitle, cover image and
 * reminder flag into the views. A tap on the row passes the reservation id to onClick.
 */
package com.gardarel.rentals.tab

import android.view.ViewParent
import androidx.core.view.isVisible
import databinding.TabReservationRowBinding
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

internal class RentalRowEpoxyModel(
  val item: TabRow.ReservationRow,
  val onClick: (Int) -> Unit,
) : EpoxyModelWithHolder<RentalRowEpoxyModel.RentalRowHolder>() {
  override fun getDefaultLayout(): Int = R.layout.tab_reservation_row

  override fun createNewHolder(
    parent: ViewParent,
  ): RentalRowHolder = RentalRowHolder()

  override fun bind(
    holder: RentalRowHolder,
  ) = with(holder) {
    binding.listingTitle.text = item.title
    binding.rentalPrice.text = item.subtitle
    // Coil shows the placeholder drawable while loading, on error, and when coverImageUrl is null.
    binding.listingCoverImage.load(item.coverImageUrl) {
      placeholder(R.drawable.rental_placeholder)
      error(R.drawable.rental_placeholder)
      fallback(R.drawable.rental_placeholder)
    }
    binding.reviewReminderIndicator.isVisible = item.reviewReminderIndicator
    view.setOnClickListener {
      onClick(item.reservationId)
    }
  }

  /**
   * Equality and hashing cover item but not onClick, so Epoxy's diffing treats two models with the
   * same row data as equal even when their lambdas differ.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    if (!super.equals(other)) return false
    other as RentalRowEpoxyModel
    if (item != other.item) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + item.hashCode()
    return result
  }

  internal class RentalRowHolder : BaseEpoxyHolder() {
    /**
     * The binding is created on first access and reused for every later bind of this holder.
     */
    val binding by lazy { TabReservationRowBinding.bind(view) }
  }
}
