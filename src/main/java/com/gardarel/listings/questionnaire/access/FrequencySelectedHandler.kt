/*
 * Turns a frequency pick into a coroutine in the view model's scope that passes the view model and
 * the chosen frequency to setFrequency.
 */
package com.gardarel.listings.questionnaire.access

import com.gardarel.models.ListingAccessFrequency
import androidx.lifecycle.viewModelScope
import app.sorting.setFrequency
import kotlinx.coroutines.launch

class FrequencySelectedHandler(
    private val viewModel: AccessViewModel,
) : (ListingAccessFrequency) -> Unit {
    override fun invoke(frequency: ListingAccessFrequency) {
        viewModel.viewModelScope.launch { setFrequency(viewModel, frequency) }
    }
}
