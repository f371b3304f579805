/*
 * Callback that forwards Event.Reset to the owning ScreenModel's dispatch, with the captured
 * render context, each time it is invoked.
 */
package app.inquiry.steps

import app.inquiry.steps.ScreenModel.Effect
import app.inquiry.steps.ScreenModel.Event
import app.inquiry.steps.ScreenModel.Props
import app.inquiry.steps.ScreenModel.ScreenState
import com.squareup.workflow1.StatefulWorkflow

class ResetStateAction(
    private val runtimeContext: ScreenModel,
    private val sink: StatefulWorkflow<Props, ScreenState, Effect, Any>.RenderContext
) : () -> Unit {
    override fun invoke() = runtimeContext.dispatch(sink, Event.Reset)
}
