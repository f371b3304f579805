/*
 * Callable that runs the model's logFMDEducationTooltipClick callback first, then onDone.
 */
package app.listings.preview

import app.listingdetail.FooterData

class ReviewDismissAction(val model: FooterData, val onDone: () -> Unit) : () -> Unit {

  override fun invoke() {
    model.logFMDEducationTooltipClick.invoke()
    onDone.invoke()
  }
}
