/*
 * Turns a child workflow Result into an action of the owning ScreenModel. Failure becomes
 * ResultAction, built from the result and the stored props. Cancelled becomes the shared
 * CancelledAction.
 */
package app.inquiry.steps

import app.inquiry.steps.ChildWorkflow.Result
import app.inquiry.steps.ScreenModel.Effect
import app.inquiry.steps.ScreenModel.Props
import app.inquiry.steps.ScreenModel.ScreenState
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

class ActionResultDispatcher(
    private val runtimeContext: ScreenModel,
    private val state: Props
) : (Result) -> WorkflowAction<Props, ScreenState, Effect> {
    override fun invoke(result: Result) = when (result) {
        is Result.Failure -> {
            runtimeContext.action(update = ResultAction(result, state))
        }
        Result.Cancelled -> {
            runtimeContext.action(update = CancelledAction)
        }
    }
}
