/*
 * Observes the rental detail rows. Each emitted Resource toggles the fragment's progress bar and
 * list. On Success it hands the rows to the Epoxy controller, and on ErrorResource it shows an
 * error dialog with the error's message.
 */
package app.rentals.edit

import android.view.View
import com.gardarel.rentals.rentalDetails.RentalDetailFragment
import app.links.showErrorDialog
import com.gardarel.rentals.rentalDetails.RentalDetailsRow
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success

internal class RentalDetailListObserver(
    private val fragment: RentalDetailFragment
) : Function1<Resource<List<RentalDetailsRow>>, Unit> {
    override fun invoke(it: Resource<List<RentalDetailsRow>>) {
        // Visibility is set on every emission. The progress bar shows only for Loading and the
        // list only for Success, so for any other state, such as an error, both are gone.
        val bindingTestProVisible = if (it is Loading) View.VISIBLE else View.GONE
        fragment.binding.progressBar.visibility = bindingTestProVisible
        val bindingEpoxyListVisible = if (it is Success) View.VISIBLE else View.GONE
        fragment.binding.epoxyList.visibility = bindingEpoxyListVisible
        if (it is Success) {
            fragment.controller.setData(it.data)
        } else if (it is ErrorResource) {
            showErrorDialog(fragment.requireActivity(), fragment.appCoordinator, it.message)
        }
    }
}
