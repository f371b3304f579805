/*
 * Builds the access view model from the fragment's questionnaire flow, resources and tracker. It
 * ignores the requested class and casts unchecked to T, so it must only be asked for
 * AccessViewModel.
 */
package app.sorting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.questionnaire.access.AccessViewModel
import com.gardarel.listings.questionnaire.access.LQAccessFragment

class AccessViewModelFactory(
    private val fragment: LQAccessFragment,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(aClass: Class<T>): T = AccessViewModel(
        launchMode = fragment.questionnaireViewModel.currentFlow,
        resources = fragment.resources,
        logger = fragment.tracker
    ) as T
}
