/*
 * Acts as a function from each StepWorkflow.StepOutput case to a g0_2, built by c0_2.a from owner
 * and a new object holding callback; for Continue, that object also receives owner and the event
 * itself.
 */
package com.jalrador.sdk2.inquiry.internal

import app.governmentid.StepWorkflow
import app.workflow.c0_2
import app.workflow.g0_2

internal class EventHandler(
  private val owner: InquiryEvent,
  private val callback: InquiryState.Callback
) : (StepWorkflow.StepOutput) -> g0_2 {
  override fun invoke(event: StepWorkflow.StepOutput): g0_2 =
    when (event) {
      StepWorkflow.StepOutput.Back -> c0_2.a(owner, SelfieState(callback))
      is StepWorkflow.StepOutput.Continue -> c0_2.a(owner, ContinueActions(owner, event, callback))
      StepWorkflow.StepOutput.Skip -> c0_2.a(owner, RentalDetailViewModel(callback))
      StepWorkflow.StepOutput.Close -> c0_2.a(owner, MapContentKt(callback))
    }
}
