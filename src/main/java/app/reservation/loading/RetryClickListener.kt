/*
 * Reruns the reservation load on the fragment's view model each time the retry view is clicked.
 */
package app.reservation.loading

import android.view.View
import com.gardarel.listings.reservation.initial.ReservationInitialLoadingFragment

class RetryClickListener(
    private val fragment: ReservationInitialLoadingFragment
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        fragment.viewModel.loadReservation()
    }
}
