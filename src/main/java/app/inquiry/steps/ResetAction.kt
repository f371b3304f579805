/*
 * Update that leaves the state untouched and only emits Effect.Reset as the workflow's output to
 * its parent.
 */
package app.inquiry.steps

import app.inquiry.steps.ScreenModel.Effect
import app.inquiry.steps.ScreenModel.Props
import app.inquiry.steps.ScreenModel.ScreenState
import com.squareup.workflow1.WorkflowAction

object ResetAction : (WorkflowAction<Props, ScreenState, Effect>.Updater) -> Unit {
    override fun invoke(scope: WorkflowAction<Props, ScreenState, Effect>.Updater) {
        scope.setOutput(Effect.Reset)
    }
}
