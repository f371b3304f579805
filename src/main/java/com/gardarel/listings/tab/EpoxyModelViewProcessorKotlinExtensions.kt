/*
 * Adds a DSL call that builds a listing tab row model and registers it.
 */
package com.gardarel.listings.tab

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.listingTabRow(modelInitializer: ListingTabRowModelBuilder.() -> Unit) {
  add(ListingTabRowModel_().apply { modelInitializer() })
}
