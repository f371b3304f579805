/*
 * Detects which listing properties differ between staged variations and their initial versions,
 * matched by id. changedFields runs hasFieldChanged for every PropertyKind, and hasFieldChanged
 * compares fieldValueString results for each staged variation and its initial counterpart.
 * allVariationsAgree uses the same flattening to check that staged variations match one another.
 * findChangedValue does the same kind of comparison with any extractor function instead of a
 * PropertyKind.
 */
package app.listing2

import android.content.res.Resources
import com.gardarel.models.ListingVariation
import com.gardarel.models.otherStorageType

class VariationDiffs(
    resources: Resources
) {


        /**
         * The result keeps the declaration order of PropertyKind.entries, and an empty staged list
         * yields an empty result.
         */
        fun changedFields(stagedVariation: List<ListingVariation>, initialVariations: Map<Int, ListingVariation>): List<PropertyKind> =
            PropertyKind.entries.toTypedArray().filter { field ->
                hasFieldChanged(
                    field, stagedVariations = stagedVariation, initialVariations = initialVariations
                )
            }

        /**
         * A staged variation whose id has no initial entry is compared against null, so a staged
         * listing name "Unit A" against a missing initial counts as changed.
         */
        fun hasFieldChanged(
            field: PropertyKind,
            initialVariations: Map<Int, ListingVariation>,
            stagedVariations: List<ListingVariation>
        ): Boolean = stagedVariations.any { stagedVar ->
            val initialVar = initialVariations[stagedVar.id]
            // any stops at the first staged variation whose flattened value differs.
            fieldValueString(initialVar, field) != fieldValueString(stagedVar, field)
        }


        // Flattens the value(s) behind a field into a string so variations can be compared.
        fun fieldValueString(
            variation: ListingVariation?,
            field: PropertyKind
        ): String? = when (field) {
            PropertyKind.ListingName -> variation?.listingName
            PropertyKind.Summary -> variation?.summary
            PropertyKind.MonthlyPrice -> {
                // The minimum smart price only takes part when the flag is true, e.g.
                // "true-100-80" versus "false-100", so while disabled, changes to it alone go
                // unnoticed.
                if (variation?.meltaFenEnabled == true)
                    "${variation?.meltaFenEnabled}-${variation?.monthlyPriceDollars}-${variation?.minimumSmartPriceDollars}"
                else
                    "${variation?.meltaFenEnabled}-${variation?.monthlyPriceDollars}"
            }
            // Null quantity and a missing variation both give the string "null", so they compare
            // equal.
            PropertyKind.Quantity -> variation?.quantity.toString()
            // Dimensions joined with dashes, e.g. length 10, width 5, height 8 gives "10-5-8".
            PropertyKind.Size -> "${variation?.length}-${variation?.width}-${variation?.height}"
            // Latitude and longitude become "null" rather than null and survive the filter, while
            // blank or null text parts are dropped, so an empty street2 equals a missing one.
            PropertyKind.Address -> listOf(
                variation?.street1,
                variation?.street2,
                variation?.city,
                variation?.state,
                variation?.postalCode,
                variation?.addressType,
                variation?.latitude.toString(),
                variation?.longitude.toString()
            ).filterNot { has -> has.isNullOrBlank() }
                .joinToString()
            PropertyKind.Storage -> {
                StringBuilder().apply {
                    // StringBuilder appends a null value as the text "null", keeping the dash
                    // positions fixed.
                    append(variation?.storageType)
                    append("-")
                    append(variation?.exposureParamValue)
                    append("-")
                    append(variation?.canStoreVehicle)
                    append("-")
                    append(variation?.canStoreItems)
                    // Inside this branch the variation is non-null, since the comparison can only
                    // be true for a non-null variation, which is why the next line reads
                    // listingMetadata without a safe call.
                    if (variation?.storageType == "Other") {
                        append("-")
                        append(variation.listingMetadata?.otherStorageType())
                    }
                }.toString()
            }
            // Photos are compared by URL in list order, so reordering counts as a change.
            PropertyKind.Photos -> variation?.photos?.joinToString { photo -> photo.url }
            PropertyKind.Features -> variation?.sortedFeatures?.joinToString()
            PropertyKind.Restrictions -> variation?.sortedRestrictions?.joinToString { restr ->
                restr.toString()
            }
            // A null variation and a false flag both flatten to "false".
            PropertyKind.FirstMonthDiscount -> (variation?.firstMonthDiscount == true).toString()
            PropertyKind.QuickMovIn -> variation?.enableQuickMoveIn.toString()
            PropertyKind.WelcomeMessage -> variation?.welcomeMessage.toString()
            PropertyKind.AccessNHours -> "${variation?.accessFrequency}-${variation?.accessHours}-${variation?.appointmentRequired}"
            // Instant booking is not a variation field, so it never differs.
            PropertyKind.ValreBex -> null
        }

        /**
         * An empty list gives distinct size 0 and returns false, and a single variation always
         * returns true.
         */
        fun allVariationsAgree(stagedVariations: List<ListingVariation>, field: PropertyKind): Boolean {
            return stagedVariations
                .map { variation -> fieldValueString(variation, field) }
                .distinct().size == 1
        }

        // Returns the first staged variation's value when any variation differs from its initial state.
        fun findChangedValue(
            initialVariations: Map<Int, ListingVariation>,
            stagedVariations: List<ListingVariation>,
            operation: (ListingVariation?) -> Any?
        ): Any? {
            // Holds a Boolean: whether any staged variation's extracted value differs from that of
            // its initial version, looked up by id.
            val id = stagedVariations.any { stagedVar ->
                val initialVar = initialVariations[stagedVar.id]
                // Comparison uses equals on whatever the extractor returns, so a Set-returning
                // extractor ignores ordering.
                operation(initialVar) != operation(stagedVar)
            }
            return when (id) {
                // first() cannot throw here, because any returned true only for a non-empty list,
                // and the value comes from the first element even if a later one differed.
                true -> operation(stagedVariations.first())
                else -> null
            }
        }


}
