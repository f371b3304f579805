/*
 * Shows the activity's loading, retry or list view to match the resource, then feeds the list to
 * the controller or the error message to the retry view.
 */
package app.emailconfirmation.handlers

import android.view.View
import com.gardarel.android.ui.emailconfirmation.EmailConfirmationActivity
import com.gardarel.android.ui.emailconfirmation.EmailConfirmationState
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success

/**
 * Renders view state changes based on resource state.
 */
internal class ViewStateRenderer(
    private val activity: EmailConfirmationActivity
) : (Resource<List<EmailConfirmationState>>) -> Unit {
    
    override fun invoke(resource: Resource<List<EmailConfirmationState>>) {
        val binding = activity.binding
        // All three views are set on every call, so at most one stays visible; any other state
        // hides all three.
        binding.loadingView.visibility = if (resource is Loading) View.VISIBLE else View.GONE
        binding.retryView.visibility = if (resource is ErrorResource) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (resource is Success) View.VISIBLE else View.GONE
        // Loading needs no work beyond the visibility changes above.
        when (resource) {
            is Success -> activity.controller.setData(resource.data)
            is ErrorResource -> binding.retryView.setMessage(resource.message)
            else -> {}
        }
    }
}
