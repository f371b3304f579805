/*
 * Carries out one-off events from the reservation info view model on the congratulations activity.
 * Each event type becomes a coordinator navigation, an error dialog, leaving the flow, or an
 * in-app review prompt.
 */
package app.format

import app.format.ReservationInfoViewModel.Event
import app.links.showErrorDialog
import com.gardarel.checkout.congrats.CongratsActivity

internal class CongratsEventHandler(
    private val activity: CongratsActivity,
) : (Event) -> Unit {

    override fun invoke(value: Event) {
        when (value) {

            is Event.ErrorMessagePrompt -> {
                showErrorDialog(activity, activity.appCoordinator, value.message)
            }

            is Event.LaunchChatScreen -> {
                // The chat opens through openListingEditor using the conversation and
                // correspondent ids from the event's dependencies. The remaining arguments are
                // passed as null or false.
                activity.appCoordinator.openListingEditor(
                    activity,
                    value.conversationDependencies.conversationId,
                    value.conversationDependencies.correspondentUserId,
                    null, null, null, false
                )
            }

            is Event.ShowProtectionEmail -> {
                // Opens an email to the protection contact, with empty subject and body.
                activity.appCoordinator
                    .openShareSheet(activity, "protection@company.example", "", "")
            }

            // Opening reservation management is handled by leaving this flow through exitFlow.
            Event.OpenManageReservation -> {
                activity.exitFlow()
            }

            is Event.OpenWebPage -> {
                activity.appCoordinator.openWebPage(activity, value.url, false, true)
            }

            // Ignore still triggers work: it asks the app review prompt to show. If the request
            // fails, the error's message is logged, or a fixed fallback text when that message is
            // null.
            Event.Ignore -> {
                with(activity.appReviewPrompt) {
                    requestReview(activity, onError = {
                        activity.logger.logError(
                            it.message ?:
                            "Reservation: Could not prompt for Review"
                        )
                    }, null)
                }
            }

        }
    }
}
