/*
 * Callback that passes its stored field to the config's onFieldSelected.
 */
package com.gardarel.listings.variation

import app.listing2.PropertyKind

internal class FieldRemoveAction(val state: VariationListConfig, val field: PropertyKind) :
  () -> Unit {
  override fun invoke() {
    state.onFieldSelected(field)
  }
}
