package app.listeners

import app.search.AutocompleteViewModel
import com.google.android.gms.tasks.OnFailureListener

/**
 * Ends the loading state when a predictions request fails.
 */
internal class PredictionsTaskListener(
    private val viewModel: AutocompleteViewModel
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        viewModel.isLoading.value = false
    }

}
