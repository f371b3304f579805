/*
 * While in composition, this effect observes SpaceAvailabilityViewModel actions. A message click
 * opens the inquiry form; a checkout action opens a reservation request for that action's listing,
 * position and search id. It records a confirmation screen view and returns a remover for Compose
 * to call on dispose. Other actions are ignored.
 */
package app.observers

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import app.booking.SpaceAvailabilityViewModel
import com.gardarel.rentals.inquiry.RenterInquiryActivity
import androidx.activity.ComponentActivity
import io.ConfirmationScreen

class InquiryDisposableEffect(
    val viewModel: SpaceAvailabilityViewModel,
    val lifecycleOwner: LifecycleOwner,
    val activity: RenterInquiryActivity,
    val repository: NavHostController,
    val options: ComponentActivity,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        viewModel.actions.observe(
            lifecycleOwner,
            LambdaObserver { action ->
                if (action == SpaceAvailabilityViewModel.Action.MessageClicked) {
                    // No pop options are given, so this screen stays on the back stack and Back
                    // from the form returns here.
                    repository.navigate("inquiryForm")
                } else if (action is SpaceAvailabilityViewModel.Action.LaunchCheckoutFlow) {
                    // The options field is a ComponentActivity. It is passed as the launching
                    // context, separate from the RenterInquiryActivity whose appSettings handles
                    // the request.
                    activity.appSettings.openReservationRequest(
                        options,
                        action.listing,
                        action.listingPosition,
                        action.searchId,
                    )
                }
            },
        )
        activity.helper.trackScreen(ConfirmationScreen.instance)
        // Made from the same view model and owner so the registration can be undone on dispose.
        return FilterObserverRemover(viewModel, lifecycleOwner)
    }
}
