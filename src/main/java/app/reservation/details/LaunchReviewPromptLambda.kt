/*
 * No-argument callback that starts LoadPayoutCoroutine in the view model's scope for the current
 * reservation.
 */
package app.reservation.details

import androidx.lifecycle.viewModelScope
import app.review.Success
import com.gardarel.listings.reservation.details.ReservationDetailsViewModel
import kotlinx.coroutines.launch

class LaunchReviewPromptLambda(
    private val viewModel: ReservationDetailsViewModel,
) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            val bundle = reviewRequestState.value
            val reservation = reservationBundle.value?.reservation
            val id = reservation?.reservationId
            val alreadyDone = bundle is Success
            // Nothing launches if reviewRequestState already holds Success or if there is no
            // loaded bundle or reservation id.
            if (!alreadyDone && id != null) {
                viewModelScope.launch(block = LoadPayoutCoroutine(this, id))
            }
        }
    }
}
