package listingdetail

import androidx.lifecycle.Observer
import app.review.Resource
import com.gardarel.js.R
import com.gardarel.listings.preview.details.RenterReviewsFragment
import com.gardarel.models.User

/**
 * Titles the reviews screen with the host's name once the host has loaded.
 */
class UserStateObserver(private val fragment: RenterReviewsFragment) : Observer<Resource<User>> {
    override fun onChanged(value: Resource<User>) {
        value.data?.let { host -> fragment.requireActivity().title = fragment.getString(R.string.reviews_of_x, host.firstName) }
    }
}
