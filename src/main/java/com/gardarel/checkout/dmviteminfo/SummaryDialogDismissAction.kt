/*
 * Hides the summary dialog by passing false to its setter.
 */
package com.gardarel.checkout.dmviteminfo

private class SummaryDialogDismissAction(
  private val setShowSummaryDialog: (Boolean) -> Unit
) : Function0<Unit> {
  override fun invoke() {
    setShowSummaryDialog(false)
  }
}
