/*
 * Given a reservation bundle, builds and shows a Material alert dialog saying the reservation was
 * declined and offering to edit the monthly price, or to cancel.
 */
package app.reservation

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gardarel.js.R
import com.gardarel.listings.reservation.ReservationActivity
import com.gardarel.repositories.network.reservation.ReservationDataBundle

class ReservationDeclinedDialogHandler(
    private val activity: ReservationActivity,
) : (ReservationDataBundle) -> Unit {
    override fun invoke(reservationDataBundle: ReservationDataBundle) {
        MaterialAlertDialogBuilder(activity).apply {
            setTitle(R.string.reservation_declined)
            setMessage(R.string.you_declined_reservation_would_you_like_to_edit_price)
            // The positive button carries this same bundle into EditMonthlyPriceClickListener,
            // which opens the reservation screen for the bundle's listing id, so the bundle passed
            // in decides which listing is edited.
            setPositiveButton(
                R.string.edit_monthly_price,
                EditMonthlyPriceClickListener(activity, bundle = reservationDataBundle),
            )
            setNegativeButton(R.string.cancel, DialogCancelClickListener())
        }.show()
    }

}
