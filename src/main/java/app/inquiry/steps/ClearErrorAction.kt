/*
 * Replaces the state with Cleared and passes over only the current items and title, so nothing
 * else from the previous state is copied.
 */
package app.inquiry.steps

import app.inquiry.steps.ScreenModel.Effect
import app.inquiry.steps.ScreenModel.Props
import app.inquiry.steps.ScreenModel.ScreenState
import com.squareup.workflow1.WorkflowAction

object ClearErrorAction : (WorkflowAction<Props, ScreenState, Effect>.Updater) -> Unit {
    override fun invoke(scope: WorkflowAction<Props, ScreenState, Effect>.Updater) {
        scope.state = ScreenState.Cleared(scope.state.items(), scope.state.title())
    }
}
