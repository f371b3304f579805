package com.gardarel.checkout.protectionplan

/**
 * Decline-protection callback given to AreYouSureDialogData. It does nothing, so it changes no
 * state.
 */
internal object StatesGroupScreenPreviewDeclineProtectionAction : () -> Unit {
  override operator fun invoke() {
    // no-op
  }
}
