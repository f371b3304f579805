/*
 * Callback that forwards each call to the config's retryAllRestrictions function.
 */
package com.gardarel.listings.variation

internal class RestrictionsRetryAction(val state: VariationListConfig) : () -> Unit {
  override fun invoke() {
    state.retryAllRestrictions()
  }
}
