package com.gardarel.listings.questionnaire.access

import com.gardarel.models.ListingAccessApptRequirement

internal suspend fun LQAccessViewModel.onAppointmentRequirementUpdated(appointmentRequirement: ListingAccessApptRequirement) {
    val state = stateLiveData.value ?: return
    // toBoolean treats only a case-insensitive "true" as true; any other value becomes false.
    val newState = state.copy(apptRequirement = appointmentRequirement.paramValue.toBoolean())

    // This checks the state read before the copy; a null requirement means this is the first
    // selection.
    if (state.apptRequirement == null) {
        // If wasn't picked before, show new state and auto advance
        mutableState.i(newState)
        autoAdvanceTrigger.value = true
    } else {
        // Requirement was already picked
        // Just update state
        mutableState.i(newState)
    }
}
