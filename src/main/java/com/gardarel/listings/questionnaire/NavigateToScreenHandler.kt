package com.gardarel.listings.questionnaire

class NavigateToScreenHandler(private val activity: ListingQuestionnaireActivity) : (LQNavigation.NavData) -> Unit {

    override fun invoke(navData: LQNavigation.NavData) {
        // Both values are read at each navigation, and the state factory performs the actual
        // transition.
        val stateFactory = activity.stateFactory.value
        val navController = activity.navHostFragment.value

        stateFactory.navigate(navController, navData)
    }
}
