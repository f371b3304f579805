/*
 * Pairs each reason a reservation can be declined for with the string that stands for it in server
 * data, grouped by the comments below into host, renter, common and legacy reasons. Every
 * serverValue is distinct within this enum, so a string matches at most one constant. Renaming a
 * constant leaves its string alone, but editing a string changes the value sent or matched.
 */
package com.gardarel.neighborutils

/**
 * The serverValue strings are the stable keys; the Kotlin names are free to change.
 */
enum class DeclineReason(val serverValue: String) {
    // Host reasons
    RenterNeedsToReserveDiffListing("need_different_listing"),
    RenterNeedsToUpdateStartDateDuration("update_start_or_duration"),
    RenterNeedsToMoveWhenImNotAvailable("move_in_unavailable"),
    RenterNeedLongerShorterThanIPrefer("storing_duration"),
    ReservationPriceIsLowerThanExpected("reservation_price"),
    ListingWasInaccurate("inaccurate_listing"),
    IWantToIncreaseThePrice("need_to_increase_price"),
    SpaceDoesntWorkWithRenterItems("incompatible_space_for_items"),
    ListingIsNoLongerAvailable("space_unavailable"),
    NoLongerWantToBeANeighborHost("dont_want_to_host_anymore"),
    AgreedWithRenterOnDiffPaymentMethod("alternative_payment_method"),
    RenterDidntRespondQuickly("renter_unresponsive"),
    DontFeelSafeRentingWithTheRenter("not_safe_with_renter"),

    //Renter reasons
    RenterWantsToLiveWorkInSpace("cant_work_or_live_in_space"),
    CantAccommodateRenterNeeds("cant_accommodate_needs"),
    RenterExperiencingPaymentIssues("renter_payment_issues"),
    RenterFeelUncomfortableWithListing("uncomfortable_with_listing"),
    RenterFeelsUnsafeInNeighborhood("not_safe_neighborhood"),
    LocationFurtherThanRenterExpected("location_too_far"),
    ListingWasntWhatRenterExpected("didnt_meet_expectations"),

    //common reasons
    RenterNoLongerNeedsToStoreItems("storage_not_needed"),
    RenterFoundDifferentSpace("better_space"),

    // Legacy keys
    LegacyPriceConcern("price_concern"),
    LegacyRenterWantsToLive("renter_wants_to_live"),
    LegacyRenterWantsToWork("renter_wants_to_work"),
    LegacyPaymentQuestion("payment_questions"),
    LegacyOther("other");

    /**
     * An empty companion object lets extension functions be declared on DeclineReason.Companion.
     */
    companion object
}
