/*
 * Routes each document response to one of four workflow actions and registers the chosen action on
 * the handler.
 */
package app.inquiry.steps

import app.workflow.ActionBuilder.ActionScope
import app.workflow.NamedAction
import app.workflow.addAction
import com.jalrador.sdk2.inquiry.document.network.b_2

class DocumentResponseAction(
    val handler : ScreenModel,
    val step: Action.ErrorAction,
    val errorViewModelFactory: ScreenModel.ScreenState) :
    (b_2.b_3) -> NamedAction<ActionScope<ScreenModel.ScreenState,
        ScreenModel.Output, Any>, ScreenModel.ScreenState,
        ScreenModel.Output,
        Any> {
    /**
     * The when supplies the return value, so it must cover every subtype of b_3; a new subtype
     * needs a branch here before this compiles.
     */
    override fun invoke(response: b_2.b_3) =
        when (response) {
            is b_2.b_3.d_2 -> handler.addAction(DocumentFailureAction(response))
            is b_2.b_3.c_2 -> handler.addAction(StepComponentsAction(step, response))
            is b_2.b_3.a_2 -> handler.addAction(
                UploadErrorAction(
                    step,
                    errorViewModelFactory,
                    response,
                    handler
                )
            )
            is b_2.b_3.b_4 -> handler.addAction(EmitResultAction(response))
        }
}
