/*
 * On navigation, unless staying on the current screen or in edit mode, it may create a draft and
 * syncs draft and user data to the server; it then sets the current screen and tracks a view.
 */
package com.gardarel.listings.questionnaire

suspend fun ListingQuestionnairePresenter.handleDestinationChanged(
    destinationId: Int,
    currentScreenId: Int?,
    newScreen: LQScreen,
) {
    // A null currentScreenId counts as moving, so the first navigation still syncs.
    val alreadyOnDestination = currentScreenId != null && destinationId == currentScreenId
    val isExistingListing = isEditMode(launchMode)

    // Server sync only happens when actually moving to another screen outside edit mode
    if (!alreadyOnDestination && !isExistingListing) {
        if (needToCreateNewDraft(newScreen)) {
            createNewDraft()
        }
        if (serverLQState != null) {
            updateDraftDataToServer()
        }
        updateUserDataToServer()
    }

    // This is null if no screen has this destinationId.
    currentScreen.value = allScreens.firstOrNull { it.destinationId == destinationId }
    trackScreenView()
}
