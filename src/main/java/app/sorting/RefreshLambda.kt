/*
 * Runs the questionnaire's save-and-exit action on every emission, whatever the Boolean value is.
 */
package app.sorting

import com.gardarel.listings.questionnaire.access.LQAccessFragment

class RefreshLambda(
    private val fragment: LQAccessFragment,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        fragment.questionnaireViewModel.onSaveAndExitClicked()
    }
}
