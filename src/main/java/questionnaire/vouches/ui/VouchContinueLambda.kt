/*
 * Adapts a Unit callback so that each call, whatever its argument, invokes onNextClicked on the
 * fragment's questionnaire view model.
 */
package questionnaire.vouches.ui

import com.gardarel.listings.questionnaire.vouches.LQVouchesFragment

internal class VouchContinueLambda(
    private val fragment: LQVouchesFragment,
) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        fragment.questionnaireViewModel.value.onNextClicked()
    }
}
