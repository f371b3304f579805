/*
 * Supplies the questionnaire's ordered screen list and turns a navigation request into the next
 * destination. The applicability rules and the forward search come from
 * QuestionnaireFlow.FlowDefaults, which walks `screens` and calls back into this class's
 * isScreenApplicable. resolveNavigation then copies the chosen screen's args into a bundle and
 * adds review and verification flags. When appConfig.isEnabled is set, finding no next screen is
 * an error rather than an end.
 */
package com.gardarel.listings.questionnaire

import android.os.Bundle
import com.gardarel.models.User
import app.models.ListingFormState
import app.listing.repository.LQState

class DefaultQuestionnaireFlow(private val appConfig: ListingFormState) :
    QuestionnaireFlow {


    override fun isScreenApplicable(
        screen: LQScreen,
        user: User?,
        renter: User?,
        state: LQState?
    ): Boolean {
        return QuestionnaireFlow.FlowDefaults.isScreenApplicable(screen, state, user, renter)
    }

    /**
     * Order matters. The search starts just after the current screen's index and takes the first
     * applicable entry. Being on the last entry yields null, and a current screen missing from the
     * list (index -1) searches from the start.
     */
    override val screens = listOf(
        LQScreen.IntroScreen,
        LQScreen.TypeScreen,
        LQScreen.FeatureScreen,
        LQScreen.AddressScreen,
        LQScreen.AddressMapScreen,
        LQScreen.VehicleMapScreen,
        LQScreen.DescriptionScreen,
        LQScreen.SizeScreen,
        LQScreen.RestrictionsScreen,
        LQScreen.AccessScreen,
        LQScreen.ValreBexScreen,
        LQScreen.WelcomeMessageScreen,
        LQScreen.PriceScreen,
        LQScreen.DiscountScreen,
        LQScreen.ObvaRioScreen,
        LQScreen.PhotoReviewScreen,
        LQScreen.PhotoHighlightEducationScreen,
        LQScreen.PhotoHighlightScreen,
        LQScreen.ProfilePhotoScreen,
        LQScreen.ProfileBioScreen,
        LQScreen.ProfileVerificationScreen,
        LQScreen.ProfileVerificationOutcomeScreen,
        LQScreen.PreviewScreen,
        LQScreen.ReferralScreen
    )


    override fun resolveNavigation(
        request: LQNavigation.NavRequest,
        state: LQState?,
        user: User?,
        renter: User?
    ): LQNavigation.NavData? {
        // A requestedNextScreen on the request wins outright; otherwise this is the first
        // applicable later screen, or null.
        val nextScreen = QuestionnaireFlow.FlowDefaults.resolveNavigation(
            flow = this,
            request = request,
            state = state,
            user = user,
            renter = renter
        )

        // With the flag off, a null result skips the check and the method returns null.
        if (appConfig.isEnabled && nextScreen == null) {
            // nextScreen must not be null here.
            throw IllegalStateException("Navigation is not handled by default. Either add handling here by ensuring nextScreen to launch is not null. Or handle navigation locally and dont call this function")
        }


        val isPreview = request.currentScreen == LQScreen.PreviewScreen

        // For ProfileVerificationOutcomeScreen the pair is (that screen, true); for any other
        // screen it is (null, false), and these values go to isIntro and showCongrats.
        val (showCongratsDialog, isFirstVerification) = request.currentScreen.takeIf { it == LQScreen.ProfileVerificationOutcomeScreen }
            ?.let { LQScreen.ProfileVerificationOutcomeScreen to true } ?: (null to false)

        return nextScreen?.let {
            // This is the caller's bundle object when one is given, so args are written into it
            // directly.
            var tempBundle = request.bundle
            val hasArgs = !nextScreen.args.isEmpty()
            // A bundle is created only when there are args. For example, a null request bundle
            // with args {"k" to "v"} gives a new Bundle holding k=v, while no args leaves it null.
            if (hasArgs) {
                if (tempBundle == null) tempBundle = Bundle()
                nextScreen.args.forEach { (key: String, arg: String) ->
                    tempBundle!!.putString(key, arg)
                }
            }
            LQNavigation.NavData(
                screen = nextScreen,
                bundle = tempBundle,
                isIntro = showCongratsDialog,
                showCongrats = isFirstVerification,
                showReview = isPreview
            )
        }
    }

    override fun filterScreens(state: LQState?, user: User?, renter: User?): ArrayList<LQScreen> {
        return QuestionnaireFlow.FlowDefaults.filterScreens(
            flow = this, state = state, user = user, renter = renter
        )
    }

    /**
     * Read by ToolbarStateHandler: maxProgress becomes the V1 indicator's max, and currentProgress
     * is applied only when above zero.
     */
    data class ProgressData(val currentProgress: Int, val maxProgress: Int)
}
