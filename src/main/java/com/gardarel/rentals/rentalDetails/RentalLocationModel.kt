/*
 * Epoxy model that shows a rental's address and map. bind sets and colours the address text, adds
 * a click that opens a map only when the row is clickable and has coordinates, then sets up the
 * MapView without touch handling and hands it the position when there is one. equals and hashCode
 * include the location item, so Epoxy treats a changed row as a different model. The holder
 * creates its binding lazily on first use.
 */
package com.gardarel.rentals.rentalDetails

import android.content.Context
import android.view.View
import android.view.ViewParent
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.RentalLocationBinding
import app.rentals.edit.LatLngCameraCallback
import app.rentals.edit.RentalDetailListener
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

class RentalLocationModel(item: RentalDetailsRow.RentalLocation, clickDelegate: RentalDetailListener) :
  EpoxyModelWithHolder<RentalLocationModel.RentalLocationHolder>() {
  val locationItem: RentalDetailsRow.RentalLocation = item
  val clickDelegate: RentalDetailListener = clickDelegate

  override fun getDefaultLayout(): Int {
    return R.layout.layout_rental_location
  }

  override fun createNewHolder(parent: ViewParent): RentalLocationHolder {
    return RentalLocationHolder()
  }

  override fun bind(holder: RentalLocationHolder) {
    val binding: RentalLocationBinding = holder.viewBinding
    binding.rentalAddress.text = locationItem.address
    val rentalAddressTextView: TextView = binding.rentalAddress
    val context: Context = holder.context
    val clickable: Boolean = locationItem.addressClickable
    val colorRes: Int
    if (clickable) {
      colorRes = R.color.blue_60_dynamic
    } else {
      colorRes = R.color.black_dynamic
    }

    rentalAddressTextView.setTextColor(ContextCompat.getColor(context, colorRes))
    val latLng: LatLng? = locationItem.latLng
    // Both a position and addressClickable are needed, so a clickable row without latLng is still
    // shown blue but gets no listener.
    if (latLng != null && clickable) {
      rentalAddressTextView.setOnClickListener { clickDelegate.openMap(latLng.latitude, latLng.longitude) }
    } else {
      // Clearing the listener stops a reused view from keeping an earlier row's click action.
      rentalAddressTextView.setOnClickListener(null as View.OnClickListener?)
    }

    val mapView: MapView = binding.mapView
    mapView.setClickable(false)
    mapView.setLongClickable(false)
    // onCreate runs with no saved state each time bind is called.
    mapView.onCreate(null)
    if (latLng != null) {
      mapView.getMapAsync(LatLngCameraCallback(latLng))
    }

  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else if (other !is RentalLocationModel) {
      return false
    } else if (!super.equals(other)) {
      return false
    } else {
      val otherItem: RentalDetailsRow.RentalLocation = other.locationItem
      if (locationItem != otherItem) {
        return false
      } else {
        return true
      }
    }
  }

  override fun hashCode(): Int {
    var result: Int = super.hashCode()
    result *= 31
    return result + locationItem.hashCode()
  }

  inner class RentalLocationHolder : BaseEpoxyHolder() {
    /**
     * Binding happens on first access, and LocationViewBinder throws at that point if a required
     * child view is missing.
     */
    val viewBinding: RentalLocationBinding by lazy(LocationViewBinder(this))
  }
}
