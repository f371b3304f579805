/*
 * Applies checkout progress to the step progress bar; a null value leaves the bar unchanged.
 */
package checkout.flow

import android.os.Build
import com.gardarel.checkout.ReservationCheckoutFlowActivity
import com.gardarel.checkout.navigation.CheckoutFlowController

class ProgressLambda(private val activity: ReservationCheckoutFlowActivity) :
    (CheckoutFlowController.ProgressInfo?) -> Unit {

    override fun invoke(progress: CheckoutFlowController.ProgressInfo?) {
        progress?.let {
            // Setting max before progress keeps the new value from being clamped to the old
            // maximum.
            activity.binding.reservationStepProgress.max = it.maxProgress
            val newProgress = it.currentProgress
            // Animated setProgress(Int, Boolean) exists only from API 24, so older devices set the
            // value without animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                activity.binding.reservationStepProgress.setProgress(newProgress, true)
            } else {
                activity.binding.reservationStepProgress.progress = newProgress
            }
        }
    }
}
