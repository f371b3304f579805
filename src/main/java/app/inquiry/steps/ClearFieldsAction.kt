/*
 * Callback that asks the owning ScreenModel to dispatch Event.ClearFields through the captured
 * render context each time it is invoked; it keeps no state of its own.
 */
package app.inquiry.steps

import app.inquiry.steps.ScreenModel.Effect
import app.inquiry.steps.ScreenModel.Event
import app.inquiry.steps.ScreenModel.Props
import app.inquiry.steps.ScreenModel.ScreenState
import com.squareup.workflow1.StatefulWorkflow

class ClearFieldsAction(
    private val runtimeContext: ScreenModel,
    private val sink: StatefulWorkflow<Props, ScreenState, Effect, Any>.RenderContext
) : () -> Unit {
    override fun invoke() = runtimeContext.dispatch(sink, Event.ClearFields)
}
