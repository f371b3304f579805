/*
 * Builds RestrictionsModel from the fragment's current questionnaire flow, listing repository,
 * resources and tracker, all read at the moment create runs.
 */
package app.listings.restrictions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.questionnaire.restrictions.LQRestrictionsFragment
import com.gardarel.listings.questionnaire.restrictions.RestrictionsModel

class RestrictionsViewModelFactory(private val fragment: LQRestrictionsFragment) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        LQRestrictionsFragment.DEFAULT_FLAG
        val flow = fragment.questionnaireViewModel.currentFlow
        val repo = fragment.listingRepository
        val res = fragment.resources
        val tracker= fragment.tracker
        @Suppress("UNCHECKED_CAST")
        return RestrictionsModel(flow, repo, res, tracker) as T
    }
}
