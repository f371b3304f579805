package com.gardarel.checkout.protectionplan

/**
 * Choose-minimum callback given to AreYouSureDialogData. It does nothing, so it changes no state.
 */
internal object StatesGroupScreenPreviewChooseMinimumAction : () -> Unit {
  override operator fun invoke() {
    // no-op
  }
}
