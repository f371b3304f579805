/*
 * Shared singleton callback whose invoke does nothing when it is called.
 */
package com.gardarel.listings.variation

internal object NoOpAction4 : () -> Unit {
  override fun invoke() {}
}
