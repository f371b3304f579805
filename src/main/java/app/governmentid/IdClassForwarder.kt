/*
 * Passes each selected IdClass on to the parent output.
 */
package app.governmentid

import kotlin.Unit

class IdClassForwarder(
  val parent: StepWorkflow.Screen.Output,
) : (IdClass) -> Unit {
  override fun invoke(idClass: IdClass) {
    parent.onIdSelected(idClass)
  }
}
