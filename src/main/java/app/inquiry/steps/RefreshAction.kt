/*
 * Wraps a refresh request as a no-argument function that dispatches the Refresh event to the
 * handler with the stored render entry.
 */
package app.inquiry.steps

import app.workflow.StatefulModel

class RefreshAction(
    val handler : ScreenModel,
    val renderContext: StatefulModel<ScreenModel.Input, ScreenModel.ScreenState,
            ScreenModel.Output, Any>.Entry) : ()
-> Unit {
    override fun invoke() {
        handler.dispatch(renderContext, ScreenModel.Event.Refresh)
    }
}
