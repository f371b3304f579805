package app.inquiry.generic

import com.squareup.workflow1.WorkflowAction
import app.governmentid.StepRendering
import app.governmentid.StepWorkflow

/**
 * Walks back from the current state until it reaches a [StepRendering.Leaf] and makes it the current state.
 * Leaves the state unchanged when no such state exists.
 */
internal object PopBackStackAction :
    (WorkflowAction<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput>.Updater) -> Unit {
    /**
     * The walk starts at the current state itself, so a current Leaf is simply kept; reaching a
     * null next ends the walk without changing state.
     */
    override fun invoke(scope: WorkflowAction<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput>.Updater) {
        var prevState: StepRendering? = scope.state

        while (prevState != null) {
            if (prevState is StepRendering.Leaf) {
                scope.state = prevState
                return
            }
            prevState = prevState.next
        }
    }
}
