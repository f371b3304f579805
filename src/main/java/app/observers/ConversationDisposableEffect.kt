/*
 * Ties a StorageQuestionnaireViewModel's navigation events to screen changes while this effect is
 * in composition. On each run it registers an observer for the owner's lifecycle, records a screen
 * view, and returns a remover object that Compose disposes when the effect leaves composition or
 * restarts. Events go one of four ways: move to the acknowledgement screen, open a reservation
 * request, show a login bottom sheet, or open the host profile. Any other event is ignored.
 */
package app.observers

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import app.di.chat.StorageQuestionnaireViewModel
import app.login.ui.ImpressionEventView
import com.gardarel.rentals.inquiry.RenterInquiryActivity
import androidx.activity.ComponentActivity
import io.ConfirmationScreen

class ConversationDisposableEffect(
    val viewModel: StorageQuestionnaireViewModel,
    val lifecycleOwner: LifecycleOwner,
    val activity: RenterInquiryActivity,
    val repository: NavHostController,
    val instance: ComponentActivity,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // LiveData sends events to this observer only while lifecycleOwner is at least STARTED,
        // and it drops the observer once the owner is destroyed.
        viewModel.navigationEvents.observe(
            lifecycleOwner,
            LambdaObserver { event ->
                if (event is StorageQuestionnaireViewModel.ScreenNavigation.GoToMessageSentAckScreen) {
                    // The route carries the flag as a path segment, so autoStartCheckoutFlow =
                    // true gives "messageSentAck/true".
                    val str = "messageSentAck/" + event.autoStartCheckoutFlow
                    // Popping up to and including "inquiryFAQ" takes the FAQ and form entries off
                    // the back stack, so Back does not go back into the finished questionnaire.
                    this.repository.navigate(
                        str,
                        NavOptions.Builder().setPopUpTo("inquiryFAQ", true).build(),
                    )
                } else if (event is StorageQuestionnaireViewModel.ScreenNavigation.LaunchCheckoutFlow) {
                    // No listing, position or search id is passed here, unlike the checkout launch
                    // in InquiryDisposableEffect.
                    activity.appSettings.openReservationRequest(
                        instance,
                        null,
                        null,
                        null,
                    )
                } else if (event is StorageQuestionnaireViewModel.ScreenNavigation.PromptToLogin) {
                    val messageEventView = ImpressionEventView(event)
                    messageEventView.showBottomSheet(activity, messageEventView.getTag())
                } else if (event == StorageQuestionnaireViewModel.ScreenNavigation.LaunchAuthScreen) {
                    activity.appSettings.openHostProfile(
                        activity,
                        null,
                        null,
                        true,
                    )
                }
            },
        )
        activity.helper.trackScreen(ConfirmationScreen.instance)
        // Built from the same view model and owner that were used for registration, so it can undo
        // that registration when disposed.
        return DetailObserverRemover(viewModel, lifecycleOwner)
    }
}
