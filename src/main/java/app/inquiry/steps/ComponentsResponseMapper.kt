/*
 * Turns each upload response into a named workflow action. It pairs the response with the fixed
 * callback component in a ComponentsUpdateAction and registers it through addAction on the view
 * model.
 */
package app.inquiry.steps

import app.workflow.ActionBuilder.ActionScope
import app.workflow.NamedAction
import app.workflow.addAction
import upload.UploadWorker

class ComponentsResponseMapper(
    val viewModel: ScreenModel,
    val componentsSource: Action.CallbackAction
) :
    (UploadWorker.Response) -> NamedAction< ActionScope<ScreenModel.ScreenState, ScreenModel.Output, Any>, ScreenModel.ScreenState, ScreenModel.Output, Any> {
    override fun invoke(response: UploadWorker.Response) =
        viewModel.addAction(ComponentsUpdateAction(componentsSource, response))
}
