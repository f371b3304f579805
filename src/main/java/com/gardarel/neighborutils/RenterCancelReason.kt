/*
 * Lists the reasons a renter can give for cancelling, each paired with the string used for it on
 * the server. Code refers to the constant, and the serverValue is the wire form.
 */
package com.gardarel.neighborutils

/**
 * Each constant carries a distinct serverValue, so a value identifies at most one reason.
 */
enum class RenterCancelReason(
    val serverValue: String,
) {
    DifferentPaymentMethod("alternative_payment_method"),
    FoundBetterNeighborStorage("better_space_on_neighbor"),
    FoundBetterNonNeighborStorage("better_space_off_neighbor"),
    HostDidntMessageQuickly("host_unresponsive"),
    HostIncreasedPrice("increased_price"),
    HostWontAllowToLiveOrWork("cant_work_or_live_in_space"),
    NotComfortableWithListing("uncomfortable_with_listing"),
    NotComfortableWithHost("not_safe_with_host"),
    NotComfortableWithNeighborhood("not_safe_neighborhood"),
    MoveInWhenHostUnavailable("move_in_unavailable"),
    LongerOrShorterReservation("storing_duration"),
    ListingNotAvailable("space_unavailable"),
    NeedAdditionalResearch("need_additional_research"),
    DifferentListingSameHost("need_different_listing"),
    UpdateStartDateOrDuration("update_start_or_duration"),
    InaccurateListing("inaccurate_listing"),
    NotAsExpected("didnt_meet_expectations"),
    LocationFurtherThanExpected("location_too_far"),
    SpaceDoesntWorkWithMyItems("incompatible_space_for_items"),
    NoLongerOwnItems("no_longer_own_items"),
    StoringInOwnSpace("storing_in_own_space"),
    LegacyOtherReason("other"),

    // legacy cancel reasons
    LegacyStorageNoLongerNeeded("storage_not_needed"),
    LegacyFoundStorageElseWhere("found_storage_elsewhere"),
    LegacyDidntMeetNeeds("didnt_meet_needs"),
    /**
     * This semicolon ends the constant list so that members can follow it.
     */
    ;

    /**
     * An empty companion lets code declare extension functions on RenterCancelReason.Companion.
     */
    companion object
}
