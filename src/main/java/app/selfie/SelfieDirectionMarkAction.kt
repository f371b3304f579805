/*
 * Workflow update that leaves state untouched and only emits DirectionMarked; SelfieStartAction
 * passes it to workflow.action.
 */
package app.selfie

import com.squareup.workflow1.WorkflowAction

/**
 * Sends the direction-marked output.
 */
internal object SelfieDirectionMarkAction : Function1<WorkflowAction<SelfieFlowState, SelfieState, SelfieFlowAction>.Updater, Unit> {
  public override fun invoke(updater: WorkflowAction<SelfieFlowState, SelfieState, SelfieFlowAction>.Updater) {
    updater.setOutput(SelfieFlowAction.DirectionMarked)
  }
}
