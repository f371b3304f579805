/*
 * Emits the a value of an a_2 component as a dispatch effect and leaves the state unchanged.
 */
package app.inquiry.steps

import app.workflow.ActionBuilder.ActionScope
import com.jalrador.sdk2.inquiry.document.network.c_2

class DocumentErrorAction(val component: c_2.b_2) :
    (ActionScope<ScreenModel.ScreenState, ScreenModel.Output, Any>) -> Unit {
    override fun invoke(scope : ActionScope<ScreenModel.ScreenState, ScreenModel.Output, Any>) {
        scope.emit(ScreenModel.Output.DispatchEffect((component as c_2.b_2.a_2).a))

    }
}
