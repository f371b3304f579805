/*
 * Shared singleton callback that takes an x2.g_2 and ignores it.
 */
package com.gardarel.listings.variation

import x2.g_2

internal object NoOpStateUpdate : (g_2) -> Unit {
  override operator fun invoke(p1: g_2) {}
}
