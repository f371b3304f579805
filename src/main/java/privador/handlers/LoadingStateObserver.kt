/*
 * Maps each Resource state of the picker items onto the screen. The loading view is shown first,
 * then hidden on Success or ErrorResource, and only Success hands its data to the controller.
 */
package privador.handlers

import androidx.core.view.isVisible
import app.review.ErrorResource
import app.review.Success
import app.review.Resource
import com.gardarel.chat.privador.PrivaDorItem
import com.gardarel.chat.privador.PrivaDorFragment

class LoadingStateObserver(val fragment: PrivaDorFragment) : (Resource<List<PrivaDorItem>>) -> Unit {
    override fun invoke(state: Resource<List<PrivaDorItem>>) {
        // Any other state, such as Loading, leaves the loading view visible.
        fragment.binding.loadingView.isVisible = true
        if (state is Success) {
            fragment.binding.loadingView.isVisible = false
            fragment.privaDorController.setData(state.data)
        } else if (state is ErrorResource) {
            fragment.binding.loadingView.isVisible = false
        }
    }
}
