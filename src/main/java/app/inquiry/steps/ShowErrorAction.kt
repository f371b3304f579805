/*
 * On an ErrorOccurred event, puts its error text onto a ContentState; any other state is left
 * unchanged.
 */
package app.inquiry.steps

import com.squareup.workflow1.WorkflowAction

class ShowErrorAction(
  private val event: StringProvider.Event
) : (WorkflowAction<*, StringProvider.ScreenState, StringProvider.Effect>.Updater) -> Unit {

  override fun invoke(action: WorkflowAction<*, StringProvider.ScreenState, StringProvider.Effect>.Updater) {
    val current = action.state
    if (current is StringProvider.ScreenState.ContentState) {
      // The copy keeps every other field and sets the top index to 3; an event other than
      // ErrorOccurred makes the cast throw.
      action.state = current.copy(
        topErrorActionIndex = 3,
        errorText = (event as StringProvider.Event.ErrorOccurred).error
      )
    }
  }
}
