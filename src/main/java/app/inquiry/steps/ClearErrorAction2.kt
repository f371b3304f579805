/*
 * When the current state is a ContentState, assigns a copy made with no changed fields back as the
 * state; any other state stays unchanged.
 */
package app.inquiry.steps

import com.squareup.workflow1.WorkflowAction

object ClearErrorAction2 : (WorkflowAction<*, StringProvider.ScreenState, StringProvider.Effect>.Updater) -> Unit {

  override fun invoke(action: WorkflowAction<*, StringProvider.ScreenState, StringProvider.Effect>.Updater) {
    (action.state as? StringProvider.ScreenState.ContentState)?.copy()?.let { action.state = it }
  }
}
