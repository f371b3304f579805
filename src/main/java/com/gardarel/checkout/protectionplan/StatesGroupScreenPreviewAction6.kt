package com.gardarel.checkout.protectionplan

/**
 * Third callback given to AreYouSureDialogData. It does nothing, so it changes no state.
 */
internal object StatesGroupScreenPreviewAction6 : () -> Unit {
  override operator fun invoke() {
    // no-op
  }
}
