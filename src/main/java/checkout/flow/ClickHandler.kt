/*
 * Sends a view click to one of three actions. The type code given at construction picks the
 * action, and target is the object it runs on.
 */
package checkout.flow

import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gardarel.checkout.ReservationCheckoutFlowActivity
import com.gardarel.rentals.rentalDetails.RentalLocationModel

class ClickHandler(private val target: Any, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // target must match the code: 0 needs the checkout activity, 1 a bottom sheet dialog, and
        // any other value a RentalLocationModel, or the cast throws ClassCastException.
        when (type) {
            0 -> (target as ReservationCheckoutFlowActivity).onBackPressed()
            1 -> (target as BottomSheetDialog).dismiss()
            else -> (target as RentalLocationModel).run {
                val latLng: LatLng = locationItem.latLng
                clickDelegate.openMapAt(
                    latitude = latLng.latitude,
                    longitude = latLng.longitude
                )
            }
        }
    }
}
