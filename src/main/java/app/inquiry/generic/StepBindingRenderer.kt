/*
 * Adapts a four-argument render function into a LayoutRunner and behaves the same as
 * BindingRenderer. Each showRendering call passes the fixed binding, the rendering, the
 * environment and the holder's current views.
 */
package app.inquiry.generic

import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.jalrador.sdk2.inquiry.shared.databinding.Pi2GenericUiStepScreenBinding
import inquiry.render.RenderedView
import inquiry.render.StepViewHolder

internal class StepBindingRenderer<RenderingT : Any>(
  private val renderFunction: Function4<Pi2GenericUiStepScreenBinding, RenderingT, ViewEnvironment,
      Map<String, RenderedView>, Unit>,
  private val binding: Pi2GenericUiStepScreenBinding,
  private val viewHolder: StepViewHolder
) : LayoutRunner<RenderingT> {

  override fun showRendering(
    rendering: RenderingT,
    viewEnvironment: ViewEnvironment
  ) {
    // The views map is fetched from the holder on every call, so each render sees the views as
    // they stand at that moment.
    renderFunction.invoke(
        binding,
        rendering,
        viewEnvironment,
        viewHolder.renderedViews.getViews()
    )
  }

}
