package com.gardarel.listings.questionnaire

import com.gardarel.models.User
import app.listing.repository.LQState

interface QuestionnaireFlow {

    /**
     * Determines the next destination to navigate to. Returns a [LQNavigation.NavData] for it, or
     * null when there is no next screen.
     */
    fun resolveNavigation(
        request: LQNavigation.NavRequest,
        state: LQState?,
        user: User?,
        renter: User?
    ): LQNavigation.NavData?

    fun filterScreens(
        state: LQState?,
        user: User?,
        renter: User?
    ): ArrayList<LQScreen>

    /**
     * Whether the given screen applies to the current state and users, i.e. no photos in state,...
     * */
    fun isScreenApplicable(
        screen: LQScreen,
        user: User?,
        renter: User?,
        state: LQState?
    ): Boolean

    val screens: List<LQScreen>


    object FlowDefaults {

        // Returns the requested screen when one is given, without checking whether it applies.
        // Otherwise returns the first applicable screen after the current one, in `screens` order.
        // Returns null at the last screen or when no later screen applies.
        fun resolveNavigation(
            flow: QuestionnaireFlow,
            request: LQNavigation.NavRequest,
            state: LQState?,
            user: User?,
            renter: User?
        ): LQScreen? {
            if (request.requestedNextScreen != null)
                return request.requestedNextScreen
            // last() throws on an empty `screens` list.
            val lastScreen = flow.screens.last()
            val currentScreen = request.currentScreen
            val isLastScreen = currentScreen == lastScreen
            if (isLastScreen) return null
            // indexOf gives -1 for a screen not in `screens`, so the scan then starts from the
            // first screen.
            val currentIndex = flow.screens.indexOf(currentScreen)

            var nextScreen: LQScreen? = null

            val remainingScreens = flow.screens.subList(currentIndex + 1, flow.screens.size)
            for (screen in remainingScreens) {
                if (flow.isScreenApplicable(
                        screen,
                        user,
                        renter,
                        state
                    )
                ) {
                    nextScreen = screen
                    break
                }
            }
            return nextScreen
        }


        // Keeps the applicable screens in `screens` order, in a new list on each call.
        fun filterScreens(
            flow: QuestionnaireFlow,
            state: LQState?,
            user: User?,
            renter: User?
        ) = flow.screens.filterTo(ArrayList()) {
            flow.isScreenApplicable(
                screen = it,
                user = user,
                renter = renter,
                state = state
            )
        }

        // Parameter order here is state before user, unlike the interface method, so positional
        // calls must match this order.
        fun isScreenApplicable(
            screen: LQScreen,
            state: LQState?,
            user: User?,
            renter: User?
        ): Boolean {
            return when (screen) {
                // A null state counts as not eligible, so both screens are skipped.
                LQScreen.WelcomeMessageScreen, LQScreen.ValreBexScreen -> state?.userQMIEligible == true

                // Only needed while the state holds no photos.
                LQScreen.ObvaRioScreen -> state?.photos.isNullOrEmpty()

                // Not needed once the renter is verified.
                LQScreen.ProfileVerificationScreen,
                LQScreen.ProfilePhotoScreen,
                LQScreen.ProfileBioScreen,
                    -> renter?.isFullyVerified != true

                // Not needed once either the renter or the user is verified.
                LQScreen.ProfileVerificationOutcomeScreen ->
                    renter?.isFullyVerified != true && user?.isFullyVerified != true

                // Draft storage types show the vehicle map instead of the size and address map screens.
                LQScreen.SizeScreen, LQScreen.AddressMapScreen -> state?.isDraftStorageType != true
                LQScreen.VehicleMapScreen -> state?.isDraftStorageType == true

                // Shown only when the state explicitly allows vehicle storage; a null state skips
                // it.
                LQScreen.RestrictionsScreen -> state?.canStoreVehicle == true

                else -> true
            }

        }

    }
}
