/*
 * Triggers the questionnaire view model's save-and-exit handling when invoked, ignoring the
 * Boolean it receives.
 */
package app.listings.restrictions

import com.gardarel.listings.questionnaire.restrictions.LQRestrictionsFragment

class ToggleHandler(private val fragment: LQRestrictionsFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        LQRestrictionsFragment.DEFAULT_FLAG
        fragment.questionnaireViewModel.onSaveAndExitClicked()
    }
}
