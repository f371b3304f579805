/*
 * First option callback that does nothing when invoked.
 */
package com.gardarel.checkout.protectionplan

internal object StatesGroupScreenPreviewFirstOptionAction : () -> Unit {
  override operator fun invoke() {
    // no-op
  }
}
