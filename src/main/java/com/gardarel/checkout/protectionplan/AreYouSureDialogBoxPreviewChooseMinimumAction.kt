package com.gardarel.checkout.protectionplan

/**
 * Choose-minimum callback of the dialog in this preview. It does nothing, so clicks have no effect.
 */
internal object AreYouSureDialogBoxPreviewChooseMinimumAction : () -> Unit {
  override operator fun invoke() {
    // no-op
  }
}
