/*
 * Sets the loading flag before calling loadData, so observers see loading before the reload
 * starts.
 */
package app.reservation.details

import com.gardarel.listings.reservation.details.ReservationDetailsViewModel

class RefreshActionLambda(private val owner: ReservationDetailsViewModel) : () -> Unit {
    override fun invoke() {
        owner.isLoading.value = true
        owner.loadData()
    }
}
