package app.inquiry.steps

import com.squareup.workflow1.WorkflowAction

class ShowErrorAction(
  private val event: StringProvider.Event
) : (WorkflowAction<*, StringProvider.ScreenState, StringProvider.Effect>.Updater) -> Unit {

  override fun invoke(action: WorkflowAction<*, StringProvider.ScreenState, StringProvider.Effect>.Updater) {
    // States other than content states are left unchanged.
    if (action.state is StringProvider.ScreenState.ContentState) {
      // The event must be ErrorOccurred, or the cast throws ClassCastException.
      action.state = action.state.copy(
        topErrorActionIndex = 3,
        errorText = (event as StringProvider.Event.ErrorOccurred).error
      )
    }
  }
}
