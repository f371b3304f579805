package app.selfie

import com.squareup.workflow1.WorkflowAction

/**
 * Switches to the state held by a [SelfieState.RestorableState] when the current state is one
 * and holds a state.
 */
internal object SelfieStateCopyAction : Function1<WorkflowAction<SelfieFlowState, SelfieState, SelfieFlowAction>.Updater, Unit> {
  public override fun invoke(updater: WorkflowAction<SelfieFlowState, SelfieState, SelfieFlowAction>.Updater) {
    // Any other state, or a restorable one without a previous state, is left unchanged.
    val copy = (updater.state as? SelfieState.RestorableState)?.previousState
    if (copy != null) {
      updater.state = copy
    }
  }
}
