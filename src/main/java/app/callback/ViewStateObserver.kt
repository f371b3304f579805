/*
 * Renders the fragment's screen state. The loading, retry and list views are each visible only for
 * their matching state: Loading, ErrorResource or Success. On Success, the data is cast to a
 * nullable list of RentalDetailsBox and handed to the controller. On ErrorResource, an error
 * dialog also shows the message.
 */
package app.callback

import androidx.core.view.isVisible
import app.links.showErrorDialog
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import com.gardarel.rentals.RentalNextStepsFragment
import com.gardarel.rentals.rentalDetails.RentalDetailsBox

public class ViewStateObserver(
    public val fragment: RentalNextStepsFragment,
) : (Resource<*>) -> Unit {
    public override fun invoke(it: Resource<*>): Unit {
        fragment.binding.loadingView.isVisible = it is Loading
        fragment.binding.retryView.isVisible = it is ErrorResource
        fragment.binding.epoxyList.isVisible = it is Success
        when {
            it is Success -> fragment.controller.setData(it.data as List<RentalDetailsBox>?)
            it is ErrorResource -> showErrorDialog(fragment.requireActivity(), fragment.appCoordinator, it.message)
        }
    }
}
