package com.gardarel.listings.variation

import android.content.res.Resources
import app.listing2.PropertyKind
import app.listing2.VariationDiffs
import app.review.UserPreferences

/**
 * This is not a data class, so two configs are equal only when they are the same instance,
 * whatever callbacks they hold.
 */
internal class VariationListConfig(
  val mode: ListingVariationViewModel.Mode,
  val repository: VariationDiffs,
  val resources: Resources,
  val store: UserPreferences,
  val onFieldSelected: (PropertyKind) -> Unit,
  val showSplitSingleListingInfoBottomSheet: () -> Unit,
  val retryAllFeatureLoad: () -> Unit,
  val retryAllRestrictions: () -> Unit,
  val reloadAllData: () -> Unit,
  val onItemEvent: () -> Unit,
  val onItemEdit: (PropertyKind) -> Unit
)
