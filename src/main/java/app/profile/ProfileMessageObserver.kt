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
        // Only loadingView tracks conversation setup; retryView and the refresh spinner are left
        // as they are.
        fragment.binding.loadingView.isVisible = resource is Loading

        when (resource) {
            is Success -> {
                // with puts appCoordinator in scope for the startConversation call on the context.
                with(fragment.appCoordinator) {
                    val result = resource.data
                    fragment.requireContext().startConversation(
                        result.conversationId,
                        result.correspondentUserId,
                        result.inquiryListing
                    )
                }
            }
            is ErrorResource -> {
                // A blank error message is dropped silently, with no dialog and no retry view.
                if (!resource.message.isBlank()) {
                    fragment.requireActivity().showErrorDialog(fragment.appCoordinator, resource.message)
                }
            }
        }
    }
}
