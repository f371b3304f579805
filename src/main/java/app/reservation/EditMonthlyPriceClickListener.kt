/*
 * Handles a dialog's positive button by asking the activity's coordinator to open the reservation
 * screen for the bundle's listing id, with the result coming back through the activity's result
 * launcher.
 */
package app.reservation

import android.content.DialogInterface
import com.gardarel.listings.reservation.ReservationActivity
import com.gardarel.repositories.network.reservation.ReservationDataBundle

class EditMonthlyPriceClickListener(
    private val activity: ReservationActivity,
    private val bundle: ReservationDataBundle,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // launch edit monthly price flow
        activity.appCoordinator.openReservationForResult(
            activity,
            bundle.listing.id,
            activity.activityResultLauncher
        )
    }
}
