/*
 * Builds a RentalLocationBinding for a holder's view by looking up the map view, the address text
 * and the location label in that order, and fails on the first one that is missing. The id
 * variable follows which lookup is current, so the error names the missing view.
 */
package com.gardarel.rentals.rentalDetails

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.RentalLocationBinding
import com.google.android.gms.maps.MapView
import com.gardarel.js.R

class LocationViewBinder(
  private val holder: RentalLocationModel.RentalLocationHolder
) : Function0<RentalLocationBinding> {
  override fun invoke(): RentalLocationBinding {
    val view: View = holder.view
    var id: Int = R.id.mapView
    val mapView: MapView? = ViewBindings.findChildViewById(view, R.id.mapView)
    if (mapView != null) {
      id = R.id.rentalAddress
      val rentalAddressTextView: TextView? = ViewBindings.findChildViewById(view, R.id.rentalAddress)
      if (rentalAddressTextView != null) {
        id = R.id.tvLocationLabel
        // The label only has to exist; it is not passed into the binding.
        if (ViewBindings.findChildViewById<TextView>(view, R.id.tvLocationLabel) != null) {
          return RentalLocationBinding(view as ConstraintLayout, mapView, rentalAddressTextView)
        }
      }
    }

    // id still holds the last ID tried, so if the map is found but the address is not, the message
    // names R.id.rentalAddress.
    val missingId: String = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }
}
