/*
 * Maps each file picker RenderEffect to a ScreenModel action. AddPage and AddFileFailed go to
 * update classes that rebuild a Review state. Loading goes to SetProgressAction, using the state
 * captured when this handler was built.
 */
package app.inquiry.steps

import app.inquiry.steps.ScreenModel.Effect
import app.inquiry.steps.ScreenModel.Props
import app.inquiry.steps.ScreenModel.ScreenState
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import filepicker.FilePicker.RenderEffect

class RenderEffectHandler : (RenderEffect) -> WorkflowAction<Props, ScreenState, Effect> {

    private val owner: ScreenModel
    private val props: Props
    private val state: ScreenState

    constructor(owner: ScreenModel, props: Props, state: ScreenState) {
        this.owner = owner
        this.props = props
        this.state = state
    }

    /**
     * A when expression must be exhaustive, so these three branches cover every RenderEffect.
     */
    override fun invoke(effect: RenderEffect) = when (effect) {
        is RenderEffect.AddPage -> owner.action(update = AddPageAction(effect, props))
        is RenderEffect.AddFileFailed -> owner.action(update = AddFileErrorAction(effect, props, owner))
        RenderEffect.Loading -> owner.action(update = SetProgressAction(state))
    }
}
