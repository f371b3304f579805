/*
 * Maps a load state onto the fragment's views, showing the loading view only while loading and the
 * retry view only on error.
 */
package app.reservation.loading

import androidx.core.view.isVisible
import com.gardarel.listings.reservation.initial.ReservationInitialLoadingFragment
import app.review.Resource
import app.review.Loading
import app.review.ErrorResource

class LoadingStateObserver(
    private val fragment: ReservationInitialLoadingFragment
) : (Resource<*>?) -> Unit {
    override fun invoke(t: Resource<*>?) {
        fragment.binding.loadingView.isVisible = t is Loading
        fragment.binding.retryView.isVisible = t is ErrorResource
        // Other states, including null, leave the retry view's message as it was.
        if (t is ErrorResource) {
            fragment.binding.retryView.setMessage(t.message)
        }
    }
}
