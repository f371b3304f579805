/*
 * Update that sets the state to withProgress(1) of a state captured at construction.
 */
package app.inquiry.steps

import app.inquiry.steps.ScreenModel.Effect
import app.inquiry.steps.ScreenModel.Props
import app.inquiry.steps.ScreenModel.ScreenState
import com.squareup.workflow1.WorkflowAction

class SetProgressAction : (WorkflowAction<Props, ScreenState, Effect>.Updater) -> Unit {

    private val state: ScreenState

    constructor(state: ScreenState) {
        this.state = state
    }

    /**
     * Starts from the captured state rather than scope.state, so any change made after
     * RenderEffectHandler was built is replaced.
     */
    override fun invoke(scope: WorkflowAction<Props, ScreenState, Effect>.Updater) {
        scope.state = state.withProgress(1)
    }
}
