/*
 * Callback that starts the view model's save-and-exit handling, whatever value it receives.
 */
package app.listing3

import com.gardarel.listings.questionnaire.type.LQTypeFragment

class ReloadLambda(
    private val fragment: LQTypeFragment
) : ((Boolean) -> Unit) {
    override fun invoke(reload: Boolean) {
        fragment.viewModel.onSaveAndExitClicked()
    }
}
