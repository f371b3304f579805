/*
 * Turns a device location into a short "locality, admin area" string by reverse geocoding. It
 * publishes the string as Success, or a failure as ErrorResource, in locationNearMe for the search
 * tab to observe.
 */
package com.gardarel.search.tab

import android.content.Context
import android.location.Geocoder
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.review.ErrorResource
import app.review.Resource
import app.review.Success
import com.gardarel.search.R
import java.io.IOException
import java.util.Locale
import javax.inject.Inject

class SearchTabPresenter @Inject constructor() : ViewModel() {

  /**
   * Holds the latest near-me result; the fragment sets it back to null after it uses a Success.
   */
  val locationNearMe = MutableLiveData<Resource<String>>()

  fun searchNearMeLocation(context: Context, location: Location?, locale: Locale) {
    // A null location, an empty geocoder result and an IOException all end in the same
    // locationNotFound error.
    if (location == null) {
      locationNearMe.value = ErrorResource(context.getString(R.string.locationNotFound))
    } else {
      try {
        // maxResults is 1, so at most one address comes back and only addresses[0] is used.
        val addresses = Geocoder(context, locale).getFromLocation(
          location.latitude,
          location.longitude,
          1
        )
        if (!addresses.isNullOrEmpty()) {
          val address = addresses[0]
          // For example, locality "Springfield" and adminArea "Illinois" give "Springfield,
          // Illinois"; a missing one is left out.
          locationNearMe.value =
            Success(listOfNotNull(address.locality, address.adminArea).joinToString(", "))
        } else {
          locationNearMe.value = ErrorResource(context.getString(R.string.locationNotFound))
        }
      } catch (e: IOException) {
        locationNearMe.value = ErrorResource(context.getString(R.string.locationNotFound))
      }
    }
  }
}
