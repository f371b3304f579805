package com.gardarel.listings.questionnaire.access

import com.gardarel.models.ListingAccessFrequency

internal suspend fun LQAccessViewModel.onAccessFrequencyUpdated(accessFrequency: ListingAccessFrequency) {
    // No state yet means nothing to update, so the selection is dropped.
    val state = stateLiveData.value ?: return
    val newState = state.copy(
        frequencyParamValue = accessFrequency.paramValue
    )
    mutableState.value = newState

    // This checks the state read before the copy, not newState, so it detects a first pick.
    if (state.frequencyParamValue == null) {
        // If wasn't picked before, show new state and auto advance
        mutableState.i(newState)
        autoAdvanceTrigger.i(true)
    } else {
        // Frequency was already picked
        // Just update state
        mutableState.i(newState)
    }
}
