/*
 * Marks the restrictions view model as loading each time it is invoked; the Boolean argument is
 * ignored.
 */
package app.listings.restrictions

import com.gardarel.listings.questionnaire.restrictions.LQRestrictionsFragment

class ButtonEnabledHandler(private val fragment: LQRestrictionsFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        LQRestrictionsFragment.DEFAULT_FLAG
        fragment.restrictionsViewModel.loading.value = true
    }
}
