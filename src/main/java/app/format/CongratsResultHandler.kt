/*
 * Reacts to the result of starting a conversation. A success opens the chat screen for the
 * returned ids, an error shows a dialog, and any other resource state is ignored.
 */
package app.format

import app.di.chatviewmodel.StartConversationDependencies
import app.links.showErrorDialog
import app.review.ErrorResource
import app.review.Resource
import app.review.Success
import com.gardarel.checkout.congrats.CongratsActivity

internal class CongratsResultHandler(
    private val activity: CongratsActivity,
) : (Resource<*>) -> Unit {
    override fun invoke(value: Resource<*>) {
        when (value) {
            is Success<*> -> {
                // Precondition: the data in a Success must be StartConversationDependencies,
                // otherwise this unchecked cast throws ClassCastException.
                val dependencies = value.data as StartConversationDependencies
                val conversationId = dependencies.conversationId
                val correspondentId = dependencies.correspondentUserId
                activity.appCoordinator.openListingEditor(
                    activity, conversationId, correspondentId, null, null, null, false
                )
            }

            is ErrorResource -> {
                showErrorDialog(
                    activity, activity.appCoordinator, value.message
                )
            }

            else -> {}
        }
    }
}
