/*
 * Receives the result of the launched reservation screen. On RESULT_OK it pushes the listing from
 * the current bundle into the view model's listing event, so that its observers refresh.
 */
package app.reservation

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.gardarel.listings.reservation.ReservationActivity

class ReservationResultListener(
    private val activity: ReservationActivity,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
    handleResult(result)
  }

private fun handleResult(result: ActivityResult) {
    // Any other result code changes nothing. If no bundle has loaded, the listing event is set to
    // null.
    if (result.resultCode == Activity.RESULT_OK) {
        // refresh the listing data
        activity.viewModel.listing.value = activity.viewModel.bundleLiveData.value?.listing
    }
}
}
