/*
 * Runs place autocomplete requests for typed text and keeps the place picker state in step with
 * them. searchTextChanged is the entry point: text that is already shown returns at once, blank
 * text restores the default results without a request, and any other text updates the state and
 * starts a request. Each new request cancels the previous one's token, and all requests share the
 * one session token passed in. Successes clear the loading flag, store the first prediction's full
 * text in metadata and publish the results separately from the state.
 */
package com.gardarel.search.redesigned.helper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.gardarel.neighborutils.RentalQuestionnaireHelper
import java.util.Locale
import kotlinx.coroutines.launch
import tasks.CancellationTokenSource

class PlacePickerHelperViewModel(private val placesClient: PlacesClient,
                                 private val placePickerViewModel: PlacePickerViewModel,
                                 private val sessionToken: AutocompleteSessionToken,
                                 val questionnaireHelper: RentalQuestionnaireHelper,
                                 private val isLoading: MutableLiveData<Boolean>) : ViewModel() {
    /**
     * This is the same LiveData instance as in placePickerViewModel, so writes made here reach
     * observers of either.
     */
    val placePickerState = placePickerViewModel.placePickerState
    private var cancellationTokenSource: CancellationTokenSource? = null

    private fun fetchPredictionsForQuery(searchQuery: String) {
        viewModelScope.launch {
            // Cancels the previous request's token before replacing it, so only the newest query
            // keeps a live token.
            cancellationTokenSource?.cancel()
            val newCancellationTokenSource = CancellationTokenSource()
            cancellationTokenSource = newCancellationTokenSource

            // Perform autocomplete predictions request
            val findAutocompleteRequest: FindAutocompletePredictionsRequest =
                FindAutocompletePredictionsRequest.builder()
                    .setCountries(Locale.US.country)
                    .setSessionToken(sessionToken)
                    .setQuery(searchQuery)
                    .setCancellationToken(newCancellationTokenSource.token).build()
            // In this code only onSearchSuccess sets the flag back to false.
            isLoading.value = true
            placesClient.findAutocompletePredictions(findAutocompleteRequest)
                .addOnSuccessListener(::onSearchSuccess)
                .addOnFailureListener(PredictionCallback(this@PlacePickerHelperViewModel))
        }
    }

    private fun onSearchSuccess(response: FindAutocompletePredictionsResponse) {
        isLoading.value = false

        // If the state is still null it stays null; a null metadata is replaced by new metadata
        // holding only the query, which is empty when there are no predictions.
        placePickerViewModel.placePickerState.value =
            placePickerViewModel.placePickerState.value?.copy(
                metadata = placePickerViewModel.placePickerState.value?.metadata?.copy(
                    originalRequestQuery = response.autocompletePredictions.firstOrNull()?.getFullText(
                        null
                    )?.toString().orEmpty()
                ) ?: PlacePickerMetadata(
                    originalRequestQuery = response.autocompletePredictions.firstOrNull()
                        ?.getFullText(null)?.toString().orEmpty()
                )
            )

        // Results go to predictionsSearchResult rather than into placePickerState.
        placePickerViewModel.predictionsSearchResult.value =
            EventWrapper(questionnaireHelper.createSearchResults(response))
    }

    /**
     * Sets the search text directly, so unlike searchTextChanged it starts no new prediction
     * request.
     */
    internal fun onPredictionClicked(predictionResult: RentalQuestionnaireHelper.PlacePredictionEntry) {
        updateSearchText(
            mapPredictionToResultItem = predictionResult.prediction.getFullText(null).toString()
        )

        questionnaireHelper.addRecentSearchFromPlacePrediction(
            predictionResult = predictionResult
        )
    }

    private fun updateSearchText(
        mapPredictionToResultItem: String
    ) {
        placePickerViewModel.placePickerState.value = placePickerViewModel.placePickerState.value?.copy(
            searchText = mapPredictionToResultItem
        )
    }

    fun searchTextChanged(searchText: String) {
        when {
            // This check comes first, so repeating the current text never refetches; with a null
            // state, a copy on null keeps the state null.
            searchText == placePickerViewModel.placePickerState.value?.searchText -> return // already showing this search text
            // Whitespace-only text such as "  " counts as blank and shows the default results
            // without a network request.
            searchText.isBlank() -> {
                placePickerViewModel.placePickerState.value = placePickerViewModel.placePickerState.value?.copy(
                    searchText = searchText,
                    searchResults = placePickerViewModel.placePickerState.value?.defaultSearchResults ?: emptyList()
                )
            }

            else -> {
                placePickerViewModel.placePickerState.value = placePickerViewModel.placePickerState.value?.copy(
                    searchText = searchText
                )
                fetchPredictionsForQuery(
                    searchText
                )
            }
        }
    }

    fun onClearAllRecentClicked() {
        questionnaireHelper.clearAllRecentPlaceSearches()
    }
}
