package app.rentals.edit

import android.view.View
import com.gardarel.rentals.rentalDetails.RentalDetailFragment
import errors.showErrorDialog
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success

internal class RentalDetailListObserver(
    private val fragment: RentalDetailFragment
) : Function1<Resource<List<DetailItem>>, Unit> {
    override fun invoke(it: Resource<List<DetailItem>>) {
        // Loading shows only the progress bar and Success shows only the list. ErrorResource and
        // any other state hide both.
        val bindingTestProVisible = if (it is Loading) View.VISIBLE else View.GONE
        fragment.binding.progressBar.visibility = bindingTestProVisible
        val bindingEpoxyListVisible = if (it is Success) View.VISIBLE else View.GONE
        fragment.binding.epoxyList.visibility = bindingEpoxyListVisible
        if (it is Success) {
            // This observer passes data to the controller only on Success and never clears it on
            // other states.
            fragment.controller.setData(it.data)
        } else if (it is ErrorResource) {
            fragment.requireActivity().showErrorDialog(fragment.appCoordinator, it.message)
        }
    }
}
