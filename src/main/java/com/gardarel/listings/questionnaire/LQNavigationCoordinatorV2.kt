package com.gardarel.listings.questionnaire

import android.content.res.Resources
import app.models.ListingFormState
import com.gardarel.js.R
import com.gardarel.models.User
import livedata.SingleLiveEvent

/**
 * The questionnaire flow drawn with the segmented progress bar: the default screen order, grouped
 * into labelled sections.
 */
class LQNavigationCoordinatorV2(
    private val resources: Resources,
    appConfig: ListingFormState
) : QuestionnaireFlow by DefaultQuestionnaireFlow(appConfig) {

    val navigationEvents = SingleLiveEvent<NavigationEvent>()

    private val sections = listOf(
        R.string.lq_section_your_space to listOf(
            LQScreen.TypeScreen, LQScreen.FeatureScreen, LQScreen.AddressScreen, LQScreen.AddressMapScreen,
            LQScreen.VehicleMapScreen, LQScreen.DescriptionScreen, LQScreen.SizeScreen, LQScreen.RestrictionsScreen
        ),
        R.string.lq_section_details to listOf(
            LQScreen.AccessScreen, LQScreen.ValreBexScreen, LQScreen.WelcomeMessageScreen, LQScreen.PriceScreen,
            LQScreen.DiscountScreen
        ),
        R.string.lq_section_photos to listOf(
            LQScreen.ObvaRioScreen, LQScreen.PhotoReviewScreen, LQScreen.PhotoHighlightEducationScreen,
            LQScreen.PhotoHighlightScreen
        ),
        R.string.lq_section_profile to listOf(
            LQScreen.ProfilePhotoScreen, LQScreen.ProfileBioScreen, LQScreen.ProfileVerificationScreen,
            LQScreen.ProfileVerificationOutcomeScreen
        ),
        R.string.lq_section_publish to listOf(LQScreen.PreviewScreen)
    )

    /**
     * The section labels with the screen's section selected, that section's steps and how many of
     * them come before the screen. Null for a screen outside every section.
     */
    fun resolve(screen: LQScreen?, user: User?): CarouselItem? {
        val index = sections.indexOfFirst { screen in it.second }
        if (index < 0) return null
        val steps = sections[index].second
        return CarouselItem(sections.map { resources.getString(it.first) }, index, steps, steps.indexOf(screen))
    }

    data class CarouselItem(
        val labels: List<String>,
        val selectedIndex: Int,
        val steps: List<LQScreen>,
        val left: Int
    )

    sealed class NavigationEvent {
        object BackNavigation : NavigationEvent()
        object HapticFeedback : NavigationEvent()
    }
}
