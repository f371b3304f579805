package com.gardarel.checkout.dmviteminfo

/**
 * Dismisses the summary dialog by setting its shown flag to false.
 */
private class CODmvItemInfoFragmentStatesGroupScreen3_1_1(
  private val setShowSummaryDialog: (Boolean) -> Unit
) : Function0<Unit> {
  override fun invoke() {
    setShowSummaryDialog(false)
  }
}
