/*
 * A LayoutRunner that holds an inflated binding and its view holder. On each showRendering, it
 * calls the stored function with the binding, the rendering cast to RenderingT, the environment
 * and the holder's current component views.
 */
package app.inquiry.generic

import inquiry.render.RenderedView
import inquiry.render.StepViewHolder
import databinding.GenericUiStepScreenBinding
import workflowui.LayoutRunner
import workflowui.ViewEnvironment

class RenderingBinder<RenderingT>(
    val function: (GenericUiStepScreenBinding, RenderingT, ViewEnvironment, Map<String, RenderedView?>) -> Unit,
    val binding: GenericUiStepScreenBinding,
    val viewState: StepViewHolder,
    ) : LayoutRunner {

    /**
     * Both casts are unchecked, so a rendering of the wrong type fails only when the function uses
     * it. componentViews is read at each call, so each rendering sees the current map.
     */
    @Suppress("UNCHECKED_CAST")
    override fun showRendering(rendering: Any, viewEnvironment: ViewEnvironment) {
        function(
            binding,
            rendering as RenderingT,
            viewEnvironment,
            viewState.componentViews.value as Map<String, RenderedView?>
        )
    }
}
