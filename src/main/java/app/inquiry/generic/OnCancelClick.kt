/*
 * Forwards a cancel click to the onCancel callback of the GenericUiStepRendering it was built
 * with.
 */
package app.inquiry.generic

internal class OnCancelClick(private val owner: GenericUiStepRendering) : (() -> Unit) {

  override fun invoke() {
    owner.onCancel.invoke()
  }

}
