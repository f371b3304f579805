/*
 * Picks which questionnaire source to hand out from the step provider's current flag: the store
 * for the control arm, the flow otherwise.
 */
package app.listing.fields

import app.remoteconfig.LcfProgressGamificationFlag
import com.gardarel.listings.questionnaire.initial.InitialQuestionnaireViewModel

internal class SelectNavigationValueLambda(
    private val viewModel: InitialQuestionnaireViewModel
) : () -> Any? {

    override fun invoke(): Any? {
        val currentStep = viewModel.stepProvider.value
        // The provider's value must be an LcfProgressGamificationFlag, or this cast throws
        // ClassCastException.
        val isControlArm = (currentStep as LcfProgressGamificationFlag).isControlArm()
        return if (isControlArm) viewModel.questionnaireStore else viewModel.questionnaireFlow
    }
}
