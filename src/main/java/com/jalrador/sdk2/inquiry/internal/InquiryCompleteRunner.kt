/*
 * Shows the inquiry-complete screen from a fixed layout. The companion object supplies the
 * `ViewFactory` by delegating to `LayoutRunner.bind`, which inflates `pi2_inquiry_complete` and
 * creates a runner for it.
 */
@file:OptIn(WorkflowUiExperimentalApi::class)

package com.jalrador.sdk2.inquiry.internal

import android.view.View
import com.gardarel.js.R
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory

internal class InquiryCompleteRunner(view: View) : LayoutRunner<InquiryWorkflow.Complete.Rendering> {
  /**
   * The body is empty, so rendering data never changes what the layout shows.
   */
  override fun showRendering(
    rendering: InquiryWorkflow.Complete.Rendering,
    viewEnvironment: ViewEnvironment,
  ) { }

  companion object :
    ViewFactory<InquiryWorkflow.Complete.Rendering> by LayoutRunner.bind(
      layoutId = R.layout.pi2_inquiry_complete,
      constructor = ::InquiryCompleteRunner
    )
}
