/*
 * Holds optional per-listing settings and flattens them into ListingMetadataItem key/value rows
 * for one listing id. Each non-null property becomes exactly one row with a snake_case key and a
 * string value. Null properties are left out, so an all-null group produces an empty list. Its
 * JSON form uses the camelCase property names and is read and written by
 * ListingDraftMetadataGroupJsonAdapter.
 */
package com.gardarel.repositories.network.listing

import com.gardarel.models.ListingMetadataItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListingDraftMetadataGroup(
    val features: Set<String>?,
    val firstMonthDiscount: Boolean?,
    val height: Int?,
    val accessHours: String?,
    val accessFrequency: String?,
    val accessApptRequirement: Boolean?,
    val enableQuickMoveIn: Boolean?,
    val welcomeMessage: String?,
    val otherStorageTypeName: String?,
    val lastLCFScreen: String?,
    val permissionToListAck: Boolean?,
    val smartPriceEnabled: Boolean?,
    val minimumSmartPrice: Double?,
) {

    /**
     * Rows come out in property declaration order, each tagged with the same listingId. Non-string
     * values go through toString, e.g. height 8 becomes "8" and true becomes "true".
     */
    fun toMetadataItems(listingId: Int): ArrayList<ListingMetadataItem> = arrayListOf<ListingMetadataItem>().apply {

        // Features are joined with commas and no spaces, so {"gated", "lit"} gives "gated,lit", in
        // the set's iteration order.
        features?.let { fts ->
            add(ListingMetadataItem("features", listingId, fts.joinToString(",")))
        }
        // A false value still produces a row ("false"); only null suppresses it.
        firstMonthDiscount?.let { disc ->
            add(ListingMetadataItem("first_month_discount", listingId, disc.toString()))
        }
        height?.let { h ->
            add(ListingMetadataItem("height", listingId, h.toString()))
        }
        accessHours?.let { hours ->
            add(ListingMetadataItem("access_hours", listingId, hours))
        }
        accessFrequency?.let { freq ->
            add(ListingMetadataItem("access_frequency", listingId, freq))
        }
        // The key here is appointment_required, not a snake_case copy of the property name, so row
        // keys cannot be derived mechanically from property names.
        accessApptRequirement?.let { req ->
            add(ListingMetadataItem("appointment_required", listingId, req.toString()))
        }
        // Stored under quick_move_in.
        enableQuickMoveIn?.let { qmi ->
            add(ListingMetadataItem("quick_move_in", listingId, qmi.toString()))
        }
        welcomeMessage?.let { wm ->
            add(ListingMetadataItem("welcome_message", listingId, wm))
        }
        otherStorageTypeName?.let { ost ->
            add(ListingMetadataItem("other_storage_type", listingId, ost))
        }
        lastLCFScreen?.let { lcf ->
            add(ListingMetadataItem("last_lcf_screen", listingId, lcf))
        }
        // Stored under permission_to_list_acknowledged.
        permissionToListAck?.let { pta ->
            add(ListingMetadataItem("permission_to_list_acknowledged", listingId, pta.toString()))
        }
        // Stored under smart_pricing.
        smartPriceEnabled?.let { spe ->
            add(ListingMetadataItem("smart_pricing", listingId, spe.toString()))
        }
        // Double.toString formatting applies, e.g. 50 becomes "50.0" and 49.5 becomes "49.5".
        minimumSmartPrice?.let { min ->
            add(ListingMetadataItem("minimum_price", listingId, min.toString()))
        }
    }

}
