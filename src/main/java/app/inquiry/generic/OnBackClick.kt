/*
 * Forwards a back click to the onBack callback of the GenericUiStepRendering it was built with.
 */
package app.inquiry.generic

internal class OnBackClick(private val owner: GenericUiStepRendering) : (() -> Unit) {

  override fun invoke() {
    owner.onBack.invoke()
  }
}
