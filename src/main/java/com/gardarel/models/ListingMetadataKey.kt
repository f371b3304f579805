/*
 * Names each listing metadata field by the parameter string it is sent or stored under. The
 * private constructor limits keys to the objects declared here, so a `when` over them can be
 * exhaustive.
 */
package com.gardarel.models

sealed class ListingMetadataKey private constructor(val paramValue: String) {
    object DeactivationReason: ListingMetadataKey("archive_reason")
    object FirstMonthDiscount: ListingMetadataKey("first_month_discount")

    object QuickMoveIn : ListingMetadataKey("quick_move_in")
    object Features : ListingMetadataKey("features")
    object Height : ListingMetadataKey("height")
    object RecentViewCount : ListingMetadataKey("recent_view_count")
    object ViewCount : ListingMetadataKey("view_count")
    object AccessHours : ListingMetadataKey("access_hours")
    object AccessFrequency : ListingMetadataKey("access_frequency")
    object AccessApptRequired : ListingMetadataKey("appointment_required")
    object WelcomeMessage : ListingMetadataKey("welcome_message")

    object OtherStorageTypeName: ListingMetadataKey("other_storage_type")
    object LastLCFScreen: ListingMetadataKey("last_lcf_screen")

    /**
     * Returning paramValue lets a key be dropped straight into a string or map key, giving for
     * example "archive_reason" rather than an object name.
     */
    override fun toString(): String {
        return paramValue
    }
}
