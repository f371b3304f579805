package com.gardarel.checkout.protectionplan

/**
 * Second callback given to AreYouSureDialogData. It does nothing, so it changes no state.
 */
internal object StatesGroupScreenPreviewAction5 : () -> Unit {
  override operator fun invoke() {
    // no-op
  }
}
