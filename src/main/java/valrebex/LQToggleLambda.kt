/*
 * Triggers the questionnaire view model's save-and-exit action on every call, whatever Boolean it
 * receives.
 */
package valrebex

import com.gardarel.listings.questionnaire.valrebex.LQValreBexFragment

internal class LQToggleLambda(private val fragment: LQValreBexFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        fragment.questionnaireViewModel.onSaveAndExitClicked()
    }
}
