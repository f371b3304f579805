/*
 * Observer that titles the activity after a loaded host: the resource's data is read as a User and
 * its first name is formatted into the host_reviews string.
 */
package app.listingdetail

import com.gardarel.js.R
import com.gardarel.listings.preview.details.RenterReviewsFragment
import com.gardarel.models.User
import app.review.Resource

internal class HostReviewsTitleLambda(private val fragment: RenterReviewsFragment) : (Resource<*>?) -> Unit {
    override fun invoke(resource: Resource<*>?) {
        if (resource != null) {
            // A null resource or null data leaves the title unchanged; non-null data of any type
            // other than User fails this cast.
            val user = resource.data as User?
            if (user != null) {
                fragment.requireActivity().title = fragment.viewModel.value.resources.getString(R.string.host_reviews, user.firstName)
            }
        }
    }
}
