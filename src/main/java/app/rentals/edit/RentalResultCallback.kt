/*
 * An activity result callback that reloads the reservation through the fragment's view model when
 * the launched activity returns RESULT_OK. Cancelled runs and any other result code leave the
 * screen unchanged.
 */
package app.rentals.edit

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.gardarel.rentals.rentalDetails.RentalDetailFragment

internal class RentalResultCallback(private val view: RentalDetailFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            view.viewModel.loadReservation()
        }
    }
}
