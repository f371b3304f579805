package app.selfie

import com.squareup.workflow1.StatefulWorkflow

/**
 * Hands the workflow's session, the render context and the flow state to
 * [SelfieDismissHandler.dismiss].
 */
internal class SelfieDismissAction(
  private val context: StatefulWorkflow<SelfieFlowState, SelfieState, SelfieFlowAction, Any>.RenderContext,
  private val flowState: SelfieFlowState,
  private val workflow: HomepageViewModel,
) : Function0<Unit> {
  public override fun invoke() {
    // The flow state passed on is the one held since construction, not read again at dismissal.
    SelfieDismissHandler.dismiss(workflow.session, context, flowState)
  }
}
