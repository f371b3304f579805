/*
 * Shared singleton callback whose invoke does nothing when it is called.
 */
package com.gardarel.listings.variation

internal object NoOpAction6 : () -> Unit {
  override fun invoke() {}
}
