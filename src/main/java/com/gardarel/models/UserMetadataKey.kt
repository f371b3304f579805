package com.gardarel.models

/**
 * Keys of the user metadata items.
 */
sealed class UserMetadataKey(val paramValue: String) {

    /**
     * Account type metadata
     */
    object AccountType : UserMetadataKey(paramValue = "account_type")

    /**
     * isSuperHost parses this value as an integer and treats 4 or higher as super host.
     */
    object SuperHostLevelKey : UserMetadataKey(paramValue = "superhost_level")

    /**
     * Stripe fingerprint metadata
     */
    object StripeFingerprint : UserMetadataKey(paramValue = "stripe_fingerprint")

    /**
     * Ad Id metadata
     */
    object AdId : UserMetadataKey(paramValue = "adid")

    /**
     * Kochava device id metadata
     */
    object KochavaDeviceId : UserMetadataKey(paramValue = "kochava_device_id")

    /**
     * Used as user preference for disabling new messages push notifications
     */
    object DisabledNotificationNewMessages :
            UserMetadataKey(paramValue = "disabled_notification_new_messages")

    /**
     * Used as user preference for disabling new reservation requests push notifications
     */
    object DisabledNotificationReservationRequests :
            UserMetadataKey(paramValue = "disabled_notification_reservation_requests")

    /**
     * isQMIEligible reads this key, and only a value of "true", in any case, counts as eligible.
     */
    object QuickMoveInEligible : UserMetadataKey(paramValue = "qmi_eligible")

    /**
     * isTOSAccepted reads this key, and an absent item means not accepted.
     */
    object TermsOfServiceAccepted : UserMetadataKey(paramValue = "terms_of_service_accepted")

    /**
     * The Google Maps application prompt: "snoozed" or "false" once the user answered it.
     */
    object GoogleMapsPrompt : UserMetadataKey(paramValue = "google_maps_prompt")

    /**
     * The host calendar introduction: "false" once the host has seen it.
     */
    object CalendarIntro : UserMetadataKey(paramValue = "calendar_intro")
}
