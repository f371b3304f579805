/*
 * Names each remote config key as a singleton that holds its string, so callers pass typed keys
 * and toString yields the raw key.
 */
package com.gardarel.utils.abtest

sealed class RemoteConfigKey(val key: String) {
    /**
     * Putting a key into a string template or concatenation gives the raw key string, not the
     * object name.
     */
    override fun toString() = key

    /**
     * The key strings in this first group are camel case.
     */
    object FFHostQuickMoveIn : RemoteConfigKey("ffHostQuickMoveIn")
    object AllowedHoursToCancelQuickMoveInReservation : RemoteConfigKey("allowedHoursToCancelQuickMoveIn")
    object FFRenterQuickMoveIn : RemoteConfigKey("ffRenterQuickMoveIn")
    object FFDarkTheme : RemoteConfigKey("ffDarkTheme")
    object IsFirebaseProduction : RemoteConfigKey("isFirebaseProduction")

    /**
     * NewListingCreationFlowExperiment uses this key.
     */
    object SplitFFListingCreationFlow : RemoteConfigKey("listing_creation_flow_v2")

    object SplitFFPhotoInMessaging : RemoteConfigKey("photos_in_messaging")
    object SplitFFNativeCheckout : RemoteConfigKey("native_checkout")
    object SplitFFLCFProgressScale : RemoteConfigKey("lcf_progress_scale")
    object FFRentalDetailNative : RemoteConfigKey("ffRentalDetailNative")
    object SplitFFFacebookNewSignup : RemoteConfigKey("facebook_new_signup")
    object SplitFFFacebookExistingLogin : RemoteConfigKey("facebook_existing_login")
    object SplitFFDranebexChat : RemoteConfigKey("dranebex_chat")
    object HostRequireReservationToMessage : RemoteConfigKey("host_require_reservation_to_message")
    object SplitFFHostCancelReservation : RemoteConfigKey("new_host_cancel_reservation_modal")
    /**
     * Referral300Experiment uses this key, and the next two keys back the two protection plan
     * experiments.
     */
    object SplitFFReferral300 : RemoteConfigKey("referral_300")
    object SplitFFProtectionPlanCheckoutFlow : RemoteConfigKey("protection_plan_checkout_flow")
    object SplitFFProtectionPlanReservationDetail : RemoteConfigKey("protection_plan_reservation_detail")
}
