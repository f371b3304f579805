/*
 * Observes the start-conversation request and shows the progress bar only while it is Loading. On
 * Success it opens the listing editor through the app coordinator, passing the returned
 * conversation id and correspondent user id, then null for the next three arguments and false for
 * the last. On ErrorResource it shows an error dialog with the error's message.
 */
package app.rentals.edit

import android.view.View
import com.gardarel.rentals.rentalDetails.RentalDetailFragment
import app.di.chatviewmodel.StartConversationDependencies
import app.links.showErrorDialog
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success

internal class RentalDetailProgressObserver(
    private val fragment: RentalDetailFragment
) : Function1<Resource<StartConversationDependencies>, Unit> {
    override fun invoke(it: Resource<StartConversationDependencies>) {
        val bindingTestProVisible = if (it is Loading) View.VISIBLE else View.GONE
        fragment.binding.progressBar.visibility = bindingTestProVisible
        if (it is Success) {
            fragment.appCoordinator.openListingEditor(
                fragment.requireContext(),
                it.data.conversationId,
                it.data.correspondentUserId,
                null, null, null, false
            )
        } else if (it is ErrorResource) {
            showErrorDialog(fragment.requireActivity(), fragment.appCoordinator, it.message)
        }
    }
}
