/*
 * Observer for the start-conversation resource. It shows the loading view only while loading. On
 * success it passes the conversation id, correspondent, prefilled message, prefilled listings and
 * auto-send flag to the coordinator's openListingEditor. On error it shows an error dialog only
 * when the message is not blank.
 */
package app.profile

import androidx.core.view.isVisible
import com.gardarel.profile.publicview.PublicProfileFragment
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.links.showErrorDialog
import app.di.chatviewmodel.StartConversationDependencies

class ProfileMessageObserver(private val fragment: PublicProfileFragment) : (Resource<StartConversationDependencies>) -> Unit {
    override fun invoke(resource: Resource<StartConversationDependencies>) {
        // This runs on every emission, so both success and error hide the loading view.
        fragment.binding.loadingView.isVisible = resource is Loading

        when (resource) {
            is Success -> {
                // The conversation opens with the options the use case returned.
                val result = resource.data
                fragment.appCoordinator.openListingEditor(
                    fragment.requireContext(),
                    result.conversationId,
                    result.correspondentUserId,
                    null,
                    result.prepopulatedMessage,
                    result.prepopulatedListings,
                    result.automaticallySend
                )
            }
            is ErrorResource -> {
                // A blank or whitespace-only message shows no dialog.
                if (!resource.message.isBlank()) {
                    showErrorDialog(fragment.requireActivity(), fragment.appCoordinator, resource.message)
                }
            }
            else -> Unit
        }
    }
}
