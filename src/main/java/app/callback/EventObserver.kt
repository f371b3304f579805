/*
 * Reacts to the result of starting a conversation. On Success, the data is cast to
 * StartConversationDependencies and the listing editor opens with its conversationId and
 * correspondentUserId. On ErrorResource, an error dialog shows the message. Any other state, such
 * as Loading, does nothing.
 */
package app.callback

import app.di.chatviewmodel.StartConversationDependencies
import app.links.showErrorDialog
import app.review.ErrorResource
import app.review.Resource
import app.review.Success
import com.gardarel.rentals.RentalNextStepsFragment

public class EventObserver(
    public val fragment: RentalNextStepsFragment,
) : (Resource<*>) -> Unit {
    public override fun invoke(it: Resource<*>): Unit {
        when {
            it is Success -> {
                val dependencies = it.data as StartConversationDependencies
                fragment.appCoordinator.openListingEditor(fragment.requireContext(), dependencies.conversationId, dependencies.correspondentUserId, null, null, null, false)
            }
            it is ErrorResource -> showErrorDialog(fragment.requireActivity(), fragment.appCoordinator, it.message)
        }
    }
}
