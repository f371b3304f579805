/*
 * Maps each Resource state onto the loading and retry views. Loading shows only the loading view,
 * ErrorResource shows only the retry view, and any other state hides both.
 */
package app.listing.fields

import android.view.View
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import com.gardarel.listings.questionnaire.initial.LQInitialLoadingFragment

/**
 * Binds a Resource state to the fragment loading overlay + retry view.
 */
internal class LoadingStateObserver(
    private val fragment: LQInitialLoadingFragment,
) : (Resource<*>) -> Unit {

    override fun invoke(state: Resource<*>) {
        fragment.binding.loadingView.visibility = if (state is Loading) View.VISIBLE else View.GONE
        fragment.binding.retryView.visibility = if (state is ErrorResource) View.VISIBLE else View.GONE

        // The message is set again for every error state, so a later error replaces the earlier
        // text.
        if (state is ErrorResource) {
            val errorMessage = state.message
            fragment.binding.retryView.setMessage(errorMessage)
        }
    }
}
