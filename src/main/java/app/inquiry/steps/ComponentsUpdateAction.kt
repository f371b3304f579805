/*
 * Appends one callback component to the content state after an upload. It derives the button
 * status from the resulting list, and on failure emits an effect instead.
 */
package app.inquiry.steps

import app.workflow.ActionBuilder.ActionScope
import upload.UploadWorker

class ComponentsUpdateAction(
    val componentsSource: Action.CallbackAction,
    val responseState: UploadWorker.Response
) : (ActionScope<ScreenModel.ScreenState, ScreenModel.Output, Any>) -> Unit {
    override fun invoke(scope : ActionScope<ScreenModel.ScreenState, ScreenModel.Output, Any>) {
        // Only a ContentState is changed; any other state makes the action do nothing.
        scope.state.let { s ->
            if (s is ScreenModel.ScreenState.ContentState) {
            val updatedComponents  = s.components + componentsSource
            // For example, components [CallbackAction, ErrorAction] give DISABLED, while a list
            // with no ErrorAction gives ENABLED.
            val status = if (updatedComponents.any { component -> component is Action.ErrorAction }) {
                ButtonStateCode.DISABLED
            } else {
                ButtonStateCode.ENABLED
            }
            // On Failure the state is not copied, so the appended component and new status are
            // discarded and only the effect goes out.
            when (responseState) {
                is UploadWorker.Response.Success -> scope.state = s.copy(components = updatedComponents, status = status)
                is UploadWorker.Response.Failure -> scope.emit(ScreenModel.Output.DispatchEffect(responseState.error))
            }
        }
        }
    }
}
