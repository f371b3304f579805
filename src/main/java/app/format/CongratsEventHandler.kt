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
                // Opens the chat with the ids carried in the event itself.
                activity.appCoordinator.startConversation(
                    activity,
                    value.conversationDependencies.conversationId,
                    value.conversationDependencies.correspondentUserId
                )
            }

            is Event.ShowProtectionEmail -> {
                val appCoordinator = activity.appCoordinator
                // Requires neighborURLHelper to be initialized
                activity.neighborURLHelper
                // Opens a share sheet for the protection contact.
                appCoordinator
                    .openShareSheet(activity, "protection@company.example",
                        subject = "", title = "")
            }

            Event.OpenManageReservation -> {
                // Managing the reservation leaves this flow rather than opening a screen here.
                activity.exitFlow()
            }

            is Event.OpenWebPage -> {
                activity.appCoordinator.openWebPage(activity, value.url, false, true)
            }

            Event.Ignore -> {
                with(activity.playStoreReviewHelper) {
                    // A failed review prompt is only logged, with a fixed text when the error has
                    // no message.
                    requestReview(activity, failure = {
                        activity.logger.log(
                            it.message ?:
                            "Reservation: Could not prompt for Review"
                        )
                    }, null)
                }
            }

        }
    }
}
