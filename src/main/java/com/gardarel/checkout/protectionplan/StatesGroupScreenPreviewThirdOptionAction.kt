/*
 * Third option callback that does nothing when invoked.
 */
package com.gardarel.checkout.protectionplan

internal object StatesGroupScreenPreviewThirdOptionAction : () -> Unit {
  override operator fun invoke() {
    // no-op
  }
}
