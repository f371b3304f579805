/*
 * Runs AccessRequirementUpdate for each chosen requirement in a coroutine on viewModelScope.
 * Callers return at once, and the work is cancelled when the view model is cleared.
 */
package app.sorting

import androidx.lifecycle.viewModelScope
import com.gardarel.listings.questionnaire.access.AccessViewModel
import com.gardarel.models.ListingAccessApptRequirement
import kotlinx.coroutines.launch

class RequirementLambda(
    private val viewModel: AccessViewModel,
) : (ListingAccessApptRequirement) -> Unit {
    override fun invoke(it: ListingAccessApptRequirement) {
        viewModel.viewModelScope.launch {
            AccessRequirementUpdate(viewModel, it)()
        }
    }
}
