package com.gardarel.listings.questionnaire

class NavigateToScreenHandler(private val activity: ListingQuestionnaireActivity) : (LQNavigation.NavData) -> Unit {

    override fun invoke(navData: LQNavigation.NavData) {
        // The controller is read at each navigation; the screen's arguments travel in the bundle.
        activity.navHostFragment.navigate(navData.screen.destinationId, navData.bundle)
    }
}
