/*
 * Adapts a render function into a workflow LayoutRunner. Each showRendering call passes the new
 * rendering and environment to that function, together with the step screen binding and the views
 * held by the StepViewHolder.
 */
package app.inquiry.generic

import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import com.jalrador.sdk2.inquiry.shared.databinding.Pi2GenericUiStepScreenBinding
import inquiry.render.RenderedView
import inquiry.render.StepViewHolder

@OptIn(WorkflowUiExperimentalApi::class)
internal class BoundRendering<RenderingT : Any>(
    private val render: (
        binding: Pi2GenericUiStepScreenBinding,
        rendering: RenderingT,
        viewEnvironment: ViewEnvironment,
        views: Map<Any, RenderedView>
    ) -> Unit,
    private val binding: Pi2GenericUiStepScreenBinding,
    private val holder: StepViewHolder,
) : LayoutRunner<RenderingT> {
    override fun showRendering(
        rendering: RenderingT,
        viewEnvironment: ViewEnvironment
    ) {
        // The views are read from holder.state on every call, so the function always gets the
        // holder's current map.
        render.invoke(
            binding,
            rendering,
            viewEnvironment,
            holder.state.views
        )
    }
}
