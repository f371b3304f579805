/*
 * Groups questionnaire screens into a fixed set of sections, each holding its screens in display
 * order. visibleScreens lets a section hide screens for the current state, and only
 * CustomizeListingSection overrides it. isCompleted checks every listed screen, whether it is
 * visible or not.
 */
package com.gardarel.listings.questionnaire

import com.gardarel.models.User
import com.gardarel.repositories.network.listing.LQState

/**
 * The order of this list is the order in which progress counts screens.
 */
sealed class LQSection(val screens: List<LQScreen>) {
    object PropertyInfoSection : LQSection(
        screens = listOf(
            LQScreen.TypeScreen,
            LQScreen.FeatureScreen,
            LQScreen.AddressScreen,
            LQScreen.AddressMapScreen,
            LQScreen.DescriptionScreen,
            LQScreen.SitePrepScreen,
            LQScreen.SizeScreen,
            LQScreen.ObvaRioScreen,
            LQScreen.PhotoUploadScreen
        )
    )

    object CustomizeListingSection : LQSection(
        screens = listOf(
            LQScreen.AccessScreen,
            LQScreen.QuickMoveInScreen,
            LQScreen.WelcomeMessageScreen,
            LQScreen.BasePriceScreen
        )
    ) {
        override fun visibleScreens(lqState: LQState, user: User): List<LQScreen> {
            // When the user is not eligible for quick move-in, that screen is dropped, so this
            // section counts 3 screens instead of 4 in progress.
            return if (!lqState.userQMIEligible) {
                screens.filter { screen -> screen !is LQScreen.QuickMoveInScreen }
            } else {
                screens
            }
        }
    }

    object CompleteProfileSection : LQSection(
        screens = listOf(
            LQScreen.ProfilePhotoScreen,
            LQScreen.ProfileBioScreen,
            LQScreen.ProfileVerificationScreen
        )
    )

    object ReviewAndPublish : LQSection(
        screens = listOf(LQScreen.CompleteScreen)
    )

    object BoostEarnings : LQSection(
        screens = listOf(LQScreen.VouchScreen, LQScreen.ReferralScreen)
    )

    open fun visibleScreens(lqState: LQState, user: User): List<LQScreen> {
        return screens
    }

    /**
     * Uses screens rather than visibleScreens, so a hidden screen that reports not completed keeps
     * the section incomplete.
     */
    fun isCompleted(lqState: LQState, user: User): Boolean {
        return screens.all {
            it.isCompleted(lqState, user)
        }
    }
}
