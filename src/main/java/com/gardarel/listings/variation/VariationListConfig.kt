/*
 * Builds the header and the row list for the variation edit screen from loading resources, the
 * staged variations and stored user preferences. build turns each PropertyKind into one row. It
 * asks the repository whether the field changed and whether the staged variations disagree, and
 * uses shownValue to format the first staged variation's value. The constructor callbacks are
 * wired into rows as edit, retry, reload and dismiss actions, so the screen's owner decides what
 * each one does.
 */
package com.gardarel.listings.variation

import android.content.res.Resources
import app.listing2.PropertyKind
import app.listing2.ScreenHeader
import app.listing2.VariationDiffs
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import com.gardarel.js.R
import com.gardarel.models.DisallowedVehicleGroup
import com.gardarel.models.ListingAccessFrequency
import com.gardarel.models.ListingAccessHours
import com.gardarel.models.ListingFeatureType
import com.gardarel.models.ListingVariation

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
) {

  /**
   * "Edit listing" for one selected variation, "Edit N listings" for more. Split mode adds the
   * action that explains splitting.
   */
  fun buildHeader(variationsById: Resource<Map<Int, ListingVariation>>, staged: List<ListingVariation>): ScreenHeader {
    // Until the originals load successfully the count is 0, so the title uses the zero plural
    // form.
    val count = if (variationsById is Success) staged.size else 0
    // count is passed twice: once to choose the plural form and once as the format argument
    // filling N.
    val title = resources.getQuantityString(R.plurals.edit_x_listings, count, count)
    val infoAction = if (mode == ListingVariationViewModel.Mode.SplitSingleListingMode) showSplitSingleListingInfoBottomSheet else null
    return ScreenHeader(title, infoAction)
  }

  /**
   * One row per editable property, shown with the first staged variation's value. Rows wait for
   * the originals: loading rows while they load, one retry row when they failed. With
   * showChangesOnly only the changed properties are listed.
   */
  fun build(
    variationsById: Resource<Map<Int, ListingVariation>>,
    staged: List<ListingVariation>,
    targetStatuses: List<String>,
    featureTypes: Resource<List<ListingFeatureType>>,
    restrictions: Resource<List<DisallowedVehicleGroup>>,
    showChangesOnly: Boolean,
  ): List<RentalDetailItem> {
    // Loading returns three placeholder rows keyed by index 0 to 2. An error returns only one
    // retry row that reloads everything. Both cases skip the notice and every property row.
    val originals = when (variationsById) {
      is Loading -> return List(3) { RentalDetailItem.LoadingRowItem(it) }
      is ErrorResource -> return listOf(RentalDetailItem.ErrorRowItem(variationsById.message, reloadAllData))
      is Success -> variationsById.data
    }
    val first = staged.firstOrNull()
    val rows = mutableListOf<RentalDetailItem>()
    // A missing preference reads as false, so the notice shows until it is dismissed, and never in
    // changes-only mode.
    if (!showChangesOnly && !store.getBoolean("valrebex_notice_dismissed", false)) {
      // Dismiss runs onItemEvent, while the second action opens the ValreBex field through
      // onItemEdit.
      rows += RentalDetailItem.ValreBexNoticeItem(onItemEvent) { onItemEdit(PropertyKind.ValreBex) }
    }
    // Rows follow the declaration order of PropertyKind.
    for (kind in PropertyKind.entries) {
      val modified = repository.hasFieldChanged(kind, originals, staged)
      if (showChangesOnly && !modified) continue
      // various is true when the staged variations do not all agree on this property.
      val various = !repository.allVariationsAgree(staged, kind)
      // Each lambda captures its own kind from this iteration.
      val edit = { onFieldSelected(kind) }
      rows += when (kind) {
        PropertyKind.Photos ->
          RentalDetailItem.PhotosListItem(kind.label, various, first?.photos?.map { it.url }, modified, edit)
        PropertyKind.Features -> {
          // With no staged variation the selection is empty, so totalCount is 0.
          val selected = first?.features ?: emptySet()
          // Cells list only the feature types whose paramValue is selected. totalCount counts the
          // selected keys, so keys with no known type raise the count without adding a cell.
          RentalDetailItem.GridListItem(
            kind.label,
            featureTypes.data?.filter { it.paramValue in selected }?.map { RentalDetailItem.GridCellItem(it.iconUrl, it.label) },
            selected.size, various, null, featureTypes is Loading, modified, featureTypes is ErrorResource,
            kind, retryAllFeatureLoad, edit
          )
        }
        PropertyKind.Restrictions -> {
          // Keys come from the first staged variation only, and are empty when none is staged.
          val keys = first?.storageRestrictions?.map { it.key } ?: emptyList()
          // A group is shown when any of its options matches a selected key. Five keys in one
          // group therefore give one cell but a totalCount of 5.
          val groups = restrictions.data?.filter { group -> group.disallowedVehicleOptions.any { it.key in keys } }
          RentalDetailItem.GridListItem(
            kind.label,
            groups?.map { RentalDetailItem.GridCellItem(null, it.displayName) },
            keys.size, various, null, restrictions is Loading, modified, restrictions is ErrorResource,
            kind, retryAllRestrictions, edit
          )
        }
        else -> RentalDetailItem.SimpleInfoItem(
          kind.label, shownValue(first, kind), various, null, modified, field = kind, editAction = edit
        )
      }
    }
    return rows
  }

  /** The value a row shows as a host reads it (a missing discount or quick move-in is off), nothing where it has none. */
  private fun shownValue(variation: ListingVariation?, kind: PropertyKind): String? = when (kind) {
    // Trailing zeros are removed and plain notation is kept. For example, 120.50 shows as "$120.5"
    // and 100.0 shows as "$100" rather than "$1E+2".
    PropertyKind.MonthlyPrice -> variation?.monthlyPriceDollars?.let { "$" + it.toBigDecimal().stripTrailingZeros().toPlainString() }
    // A missing dimension shows as 0. For example, length 10 with no width gives "10 x 0".
    PropertyKind.Size -> variation?.let { "${it.length ?: 0} x ${it.width ?: 0}" }
    PropertyKind.Storage -> variation?.storageType
    PropertyKind.Address -> variation?.address
    // A null flag counts as off.
    PropertyKind.FirstMonthDiscount -> variation?.let { onOff(it.firstMonthDiscount == true) }
    PropertyKind.QuickMovIn -> variation?.let { onOff(it.enableQuickMoveIn == true) }
    PropertyKind.WelcomeMessage -> variation?.welcomeMessage
    // A value that fails to parse is shown raw. The parts that exist are joined with ", ", and
    // when all three are null the empty string becomes null.
    PropertyKind.AccessNHours -> variation?.run {
      listOfNotNull(
        accessFrequency?.let { ListingAccessFrequency.parse(it)?.displayString ?: it },
        accessHours?.let { ListingAccessHours.parse(it)?.displayString ?: it },
        appointmentRequired?.let { resources.getString(if (it) R.string.appointment_required else R.string.appointment_not_required) }
      ).joinToString().ifEmpty { null }
    }
    else -> repository.fieldValueString(variation, kind)
  }

  /**
   * Returns the localized on or off label.
   */
  private fun onOff(on: Boolean) = resources.getString(if (on) R.string.variation_on else R.string.variation_off)
}
