/*
 * Calls the shared view model's onSaveAndExitClicked on every emitted Boolean, whether true or
 * false.
 */
package description

import com.gardarel.listings.questionnaire.description.LQDescriptionFragment

internal class DescriptionToggleObserver(
    private val fragment: LQDescriptionFragment
) : (Boolean) -> Unit {
    public override fun invoke(expanded: Boolean) {
        fragment.sharedViewModel.onSaveAndExitClicked()
    }

}
