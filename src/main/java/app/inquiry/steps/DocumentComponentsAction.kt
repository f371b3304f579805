/*
 * Replaces the screen state with a copy of the given content state, filled from the component,
 * with the button enabled.
 */
package app.inquiry.steps

import app.workflow.ActionBuilder.ActionScope
import com.jalrador.sdk2.inquiry.document.network.c_2

class DocumentComponentsAction(
    val errorViewModelFactory: ScreenModel.ScreenState,
    val component: c_2.b_2) :
    (ActionScope<ScreenModel.ScreenState, ScreenModel.Output, Any>) -> Unit {
    override fun invoke(scope : ActionScope<ScreenModel.ScreenState, ScreenModel.Output, Any>) {
        // Both casts are preconditions: a state that is not ContentState or a component that is
        // not b_3 throws ClassCastException.
        scope.state = (errorViewModelFactory as ScreenModel.ScreenState.ContentState).copy(
            (component as c_2.b_2.b_3).a,
            status = ButtonStateCode.ENABLED)

    }


}
