package com.gardarel.checkout.protectionplan

/**
 * Decline-protection callback of the dialog in this preview. It does nothing, so clicks have no
 * effect.
 */
internal object AreYouSureDialogBoxPreviewDeclineProtectionAction : () -> Unit {
  override operator fun invoke() {
    // no-op
  }
}
