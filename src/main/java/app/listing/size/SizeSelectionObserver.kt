/*
 * Syncs the size view model with a state that carries dimensions, starting a load by id while no
 * size input exists yet.
 */
package app.listing.size

import androidx.lifecycle.viewModelScope
import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.size.LQSizeFragment
import kotlinx.coroutines.launch

class SizeSelectionObserver(private val owner: LQSizeFragment) : (LQState?) -> Unit {
    override fun invoke(stateWithSize: LQState?) {
        with(owner.sizeViewModel) {
            val newState = stateWithSize!!
            sizeInput.value ?: viewModelScope.launch(
                block = LoadListingSizeLambda(
                    this, newState.id
                )
            )
            val changed = sizeInput.value?.let { size ->
                with(newState) {
                    length != size.length || width != size.width || height != size.height
                }
            } ?: true
            // A null input counts as changed. Otherwise, say 10×5×3 against 10×5×4, the height
            // differs and the new state replaces the input.
            if (changed) mutableSizeInput.value = newState
        }
    }
}
