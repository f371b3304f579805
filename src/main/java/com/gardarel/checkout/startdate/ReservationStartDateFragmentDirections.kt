/*
 * Offers the single argument-free navigation action from the start date screen to the rental
 * duration screen.
 */
package com.gardarel.checkout.startdate

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.checkout.R

class ReservationStartDateFragmentDirections private constructor() {
  companion object {
    fun actionStartDateToRentalDuration(): NavDirections =
        ActionOnlyNavDirections(R.id.action_startDate_to_rentalDuration)
  }
}
