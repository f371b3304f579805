/*
 * Next button callback that does nothing when invoked.
 */
package com.gardarel.checkout.protectionplan

internal object ProtectionPlansPreviewNextButtonCallback : Function0<Unit> {
  override fun invoke() {
  }
}
