/*
 * Action body that, when run inside a step's action scope, emits the empty step output and leaves
 * the state untouched.
 */
package app.inquiry.generic

import app.governmentid.StepOutput
import app.governmentid.StepProps
import app.governmentid.StepRendering
import app.workflow.ActionBuilder

object ClearErrorAction : (ActionBuilder.ActionScope<StepProps, StepRendering, StepOutput>) -> Unit {
    override fun invoke(scope: ActionBuilder.ActionScope<StepProps, StepRendering, StepOutput>) {
        scope.emit(StepOutput.Empty)
    }
}
