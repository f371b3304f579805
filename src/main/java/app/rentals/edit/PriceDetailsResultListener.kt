/*
 * Activity-result callback that reloads the price details fragment's reservation only when the
 * launched activity returns RESULT_OK. Any other code, including cancellation, is ignored.
 */
package app.rentals.edit

import android.app.Activity
import com.gardarel.rentals.rentalDetails.PriceDetailsFragment
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class PriceDetailsResultListener(private val fragment: PriceDetailsFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.viewModel.loadReservation()
        }
    }
}
