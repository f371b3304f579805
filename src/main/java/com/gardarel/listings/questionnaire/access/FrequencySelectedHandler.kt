package com.gardarel.listings.questionnaire.access

import com.gardarel.models.ListingAccessFrequency
import coroutines.launch
import app.sorting.SetFrequencySuspendLambda
import viewmodel.viewModelScope

class FrequencySelectedHandler(
    private val viewModel: AccessViewModel,
) : (ListingAccessFrequency) -> Unit {
    override fun invoke(frequency: ListingAccessFrequency) {
        // Each pick launches its own coroutine in the view model's scope, not the caller's.
        viewModel.viewModelScope.launch(block = SetFrequencySuspendLambda(viewModel, frequency, null))
    }
}
