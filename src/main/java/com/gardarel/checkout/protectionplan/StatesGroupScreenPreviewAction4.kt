package com.gardarel.checkout.protectionplan

/**
 * First callback given to AreYouSureDialogData. It does nothing, so it changes no state.
 */
internal object StatesGroupScreenPreviewAction4 : () -> Unit {
  override operator fun invoke() {
    // no-op
  }
}
