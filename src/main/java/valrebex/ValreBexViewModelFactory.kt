/*
 * Lets a ViewModelProvider build the ValreBex view model from the fragment's state, reading the
 * current flow, resources, logger and URL builder at the moment create runs.
 */
package valrebex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.questionnaire.valrebex.ValreBexViewModel
import com.gardarel.listings.questionnaire.valrebex.LQValreBexFragment

internal class ValreBexViewModelFactory(
    private val fragment: LQValreBexFragment
) : ViewModelProvider.Factory {
    /**
     * aClass is ignored; only ValreBexViewModel is built, fed from the questionnaire's current
     * flow.
     */
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        // These fragment members must therefore be readable whenever the provider first asks for
        // this view model.
        return ValreBexViewModel(
            fragment.questionnaireViewModel.currentFlow,
            fragment.resources,
            fragment.logger,
            fragment.urlBuilder
        ) as T
    }

}
