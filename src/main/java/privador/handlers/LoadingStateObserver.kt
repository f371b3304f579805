package privador.handlers

import androidx.core.view.isVisible
import app.review.ErrorResource
import app.review.Success
import app.review.UiState
import com.gardarel.chat.privador.PrivaDorFragment
import com.gardarel.models.Listing

class LoadingStateObserver(val fragment: PrivaDorFragment) : (UiState<List<Listing>>) -> Unit {
    override fun invoke(state: UiState<List<Listing>>) {
        // Shown for every state. Only Success and ErrorResource hide it, so Loading and any other
        // state keep it visible.
        fragment.requireBinding().loadingView.isVisible = true
        if (state is Success) {
            fragment.requireBinding().loadingView.isVisible = false
            // Only successful data reaches the controller.
            fragment.privaDorController.setData(state.data)
        } else if (state is ErrorResource) {
            fragment.requireBinding().loadingView.isVisible = false
        }
    }
}
