/*
 * Base class for checkout step view models. Each one holds its COFlowStep, and postDestination
 * emits a one-shot navigation request to that step's destination id.
 */
package checkout.flow

import androidx.lifecycle.ViewModel
import com.gardarel.checkout.navigation.COFlowStep
import livedata.SingleLiveEvent
import app.navigation2.FlowNavigation

abstract class CheckoutStepViewModel(coFlowStep: COFlowStep) : ViewModel() {

    val navigationEvents = SingleLiveEvent<FlowNavigation.FlowNavRequest>()

    companion object {

        fun postDestination(vm: CheckoutStepViewModel) {
            // The other request arguments are null.
            vm.navigationEvents.value =
                FlowNavigation.FlowNavRequest(vm.coFlowStep.destinationId, null, null)
        }
    }

    val coFlowStep: COFlowStep = coFlowStep
}
