/*
 * Defines the entries of the debug menu as a closed set of singleton actions, each carrying the
 * title text shown for it. The class is sealed, so the when in DebugActivity.handle is checked for
 * exhaustiveness. Adding an object here therefore needs a matching branch there.
 */
package com.gardarel.android.ui.debug

/**
 * Each object exists exactly once, so actions compare by identity.
 */
sealed class DebugAction(val title: String) {
    object TypographySamples : DebugAction("Typography Samples")

    object RenterCheckoutActivity : DebugAction("Renter checkout activity")

    object OpenSearchActivity : DebugAction("Search activity")

    object OpenReservationActivity : DebugAction("Reservation Activity")

    object Restart : DebugAction("Restart")

    object SwitchRole : DebugAction("Switch Active Role")

    object CustomShortcut : DebugAction("Custom Shortcut")

    object ReferralActivity : DebugAction("Referral Activity")

    object VerifyJalraDor : DebugAction("Verify with persona")

    object PhoneVerificationJalraDor : DebugAction("Phone Verification with persona")

    object PlayStoreReview : DebugAction("Play Store Review")

    object RentalDetail : DebugAction("Rental Detail Activity")

    object PublicProfileAppLink : DebugAction("AppLink: Open public profile")

    object OpenAnimationScreen : DebugAction("Animation Screen")

    object RenterCongratsActivity : DebugAction("Renter Congrats Activity")

    object ComposeDemo : DebugAction("Compose Demo")

    object PromptManualRestart : DebugAction("Manual Restart")

    object ImageMarkupDemo : DebugAction("Image Markup")
}
