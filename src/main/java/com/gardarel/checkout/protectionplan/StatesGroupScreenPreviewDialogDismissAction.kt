package com.gardarel.checkout.protectionplan

/**
 * Dismiss callback given to AreYouSureDialogData. It does nothing, so it changes no state.
 */
internal object StatesGroupScreenPreviewDialogDismissAction : () -> Unit {
  override operator fun invoke() {
    // no-op
  }
}
