package app.rentals.edit

import android.app.Activity
import com.gardarel.rentals.rentalDetails.PriceDetailsFragment
import h.a_2
import h.b_2

class PriceDetailsResultListener(private val fragment: PriceDetailsFragment) : b_2<a_2> {
    override fun a(result: a_2) {
        // Only RESULT_OK triggers a reload; any other result leaves the current reservation.
        if (result.b == Activity.RESULT_OK) {
            fragment.viewModel.value.loadReservation()
        }
    }
}
