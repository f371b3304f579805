/*
 * Copies the current state with the upload result's a value as uploadErrorMessage. The other
 * fields come from scope.state rather than from a captured snapshot.
 */
package app.inquiry.steps

import app.inquiry.steps.ScreenModel.Effect
import app.inquiry.steps.ScreenModel.Props
import app.inquiry.steps.ScreenModel.ScreenState
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.document.network.a_2

class SetUploadErrorAction(
    private val result: a_2.b_2
) : (WorkflowAction<Props, ScreenState, Effect>.Updater) -> Unit {
    override fun invoke(scope: WorkflowAction<Props, ScreenState, Effect>.Updater) {
        // Only the a_2.b_2.b_3 subtype is accepted; any other result throws ClassCastException.
        val response = (result as a_2.b_2.b_3).a
        scope.state = scope.state.copy(4, uploadErrorMessage = response)
    }
}
