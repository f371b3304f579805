/*
 * Second option callback that does nothing when invoked.
 */
package com.gardarel.checkout.protectionplan

internal object StatesGroupScreenPreviewSecondOptionAction : () -> Unit {
  override operator fun invoke() {
    // no-op
  }
}
