/*
 * Epoxy list row for a host address card. bind colours the address and wires a tap on it to the
 * click delegate, passing the coordinates, only when coordinates exist and the address is marked
 * clickable. The view binding is created lazily from the holder's view. equals and hashCode let
 * Epoxy skip rebinding while title, address, coordinates and clickability stay the same.
 */
package com.gardarel.rentals

import android.view.ViewParent
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.gms.maps.model.LatLng
import com.gardarel.rentals.databinding.LayoutOutlineAddressCardBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class OutlineAddressCardEpoxyModel(
  val title: String,
  private val hostAddress: String,
  private val latLng: LatLng?,
  val clickDelegate: RentalNextStepsClickDelegate,
  private val addressClickable: Boolean
) : EpoxyModelWithHolder<OutlineAddressCardEpoxyModel.ViewHolder>() {

  override fun bind(holder: ViewHolder) {
    super.bind(holder)
    with(holder.binding) {
      address.text = hostAddress
      // The colour follows only the clickable flag, so a clickable card with null coordinates is
      // blue but gets no listener.
      address.setTextColor(ContextCompat.getColor(
        /* context = */ holder.context,
        /* id = */ if(addressClickable) R.color.blue_60_dynamic else R.color.black_dynamic
      ))
      when {
        latLng != null && addressClickable -> {
          address.setOnClickListener {
            clickDelegate.onAddressTextClick(
              latitude = latLng.latitude,
              longitude = latLng.longitude
            )
          }
        }
        else -> {
          // Epoxy reuses views, so without this clear a recycled row could keep the tap handler of
          // an earlier clickable model.
          address.setOnClickListener(null)
        }
      }
    }
  }

  override fun getDefaultLayout(): Int = R.layout.layout_outline_address_card

  override fun createNewHolder(parent : ViewParent): ViewHolder = ViewHolder()

  inner class ViewHolder : KotlinEpoxyHolder() {
    // Built on first access, once per holder, from the view the holder is attached to.
    val binding: LayoutOutlineAddressCardBinding by lazy { LayoutOutlineAddressCardBinding.bind(view) }
  }

  /**
   * Epoxy uses equality to decide whether a model changed and needs rebinding. This compares
   * title, address, position and whether the address is clickable.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is OutlineAddressCardEpoxyModel) return false
    if (!super.equals(other)) return false

    if (title != other.title) return false
    if (hostAddress != other.hostAddress) return false
    if (latLng != other.latLng) return false
    if (addressClickable != other.addressClickable) return false

    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + hostAddress.hashCode()
    // A null position contributes 0, which agrees with equals treating two null positions as
    // equal.
    result = 31 * result + (latLng?.hashCode() ?: 0)
    result = 31 * result + addressClickable.hashCode()
    return result
  }
}
