/*
 * Keeps the checkout step indicator in step with navigation. On each destination change it finds
 * the matching flow step and publishes its position in the view model's flowStep.
 */
package checkout.flow

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.gardarel.checkout.ReservationCheckoutFlowActivity
import com.gardarel.checkout.navigation.CheckoutFlowController

class DestinationChangedListener(
    private val activity: ReservationCheckoutFlowActivity
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        activity.viewModel.run {
            val destinationId = destination.id
            // the current checkout state is read here but not used
            uiState.value
            val steps = flowNavigator.steps
            // Steps are matched by destination id, and the position counts from one. With three
            // steps and the second step's destination shown, this gives ProgressInfo(2, 3). A
            // destination outside the steps gives null.
            val progressInfo = steps.firstOrNull { it.destinationId == destinationId }?.let { currentStep ->
                val totalSteps = steps.size
                val currentPosition = steps.indexOf(currentStep) + 1
                CheckoutFlowController.ProgressInfo(currentPosition, totalSteps)
            }
            // A null progressInfo is passed on as well.
            flowStep.value = progressInfo
        }
    }
}
