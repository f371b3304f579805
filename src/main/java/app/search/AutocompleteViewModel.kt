/*
 * Runs Places autocomplete for the search screen: each query edit goes through QueryChangeHandler
 * into fetchPredictions, which cancels the earlier request and sends a new US-only one with the
 * shared session token. On success PredictionsResponseMapper fills predictions and clears
 * isLoading. Query, isLoading and predictions all feed uiState, which is rebuilt whole on every
 * change.
 */
package app.search

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.Logger
import app.analytics.events.AnalyticsEvent
import app.listeners.PredictionsTaskListener
import androidx.lifecycle.viewModelScope
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.google.android.gms.tasks.CancellationTokenSource

class AutocompleteViewModel(
    private val placesClient: PlacesClient,
    initialQuery: String,
    private val eventLogger: Logger
) : ViewModel() {

    /**
     * Starts empty even though init fetches initialQuery; QueryChangeHandler sets it on each edit.
     */
    val query = MutableLiveData("")
    val isLoading = MutableLiveData(false)
    val predictions = MutableLiveData<List<PredictionEntry>>()
    val uiState = MediatorLiveData<PredictionsState>()

    /**
     * One token serves every request until it is replaced, grouping them into one Places session;
     * the search page starts a new one each time the place picker opens.
     */
    var sessionToken: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()
    /**
     * Counts fetches started in this ViewModel, the init fetch included, and is not reset when
     * sessionToken is replaced; logSearchEvent reports it.
     */
    private var requestCounter = 0
    /**
     * Kept so the next fetch can cancel the Places request still in flight.
     */
    private var cancellationSource: CancellationTokenSource? = null
    private var searchJob: Job? = null

    /**
     * With all three sources registered, a change to any one of them republishes the full state.
     */
    init {
        uiState.addSource(query) { publishState() }
        uiState.addSource(isLoading) { publishState() }
        uiState.addSource(predictions) { publishState() }

        fetchPredictions(initialQuery)
    }

    fun logSearchEvent(useZipQuery: Boolean) {
        // Reports the current query length and the number of requests made.
        eventLogger.trackEventWithOptions(
            AnalyticsEvent.CompletePlacesSession(
                query.value.orEmpty().length,
                requestCounter,
                useZipQuery
            ),
            false
        )
    }

    fun fetchPredictions(text: String) {
        // Only the latest query keeps running; the previous job and Places request are cancelled.
        searchJob?.cancel(null)
        searchJob = viewModelScope.launch {
            // Incremented inside the coroutine, so it counts only jobs that reach this line.
            requestCounter += 1
            // Cancelling the old source first keeps a superseded Places task from delivering its
            // results after the newer query's results.
            cancellationSource?.cancel()
            cancellationSource = CancellationTokenSource()
            val request = FindAutocompletePredictionsRequest.builder()
                .setCountries("US")
                .setSessionToken(sessionToken)
                .setQuery(text)
                .setCancellationToken(cancellationSource?.token)
                .build()

            isLoading.value = true

            // The result goes through OnSuccessAdapter to PredictionsResponseMapper, and failures
            // go to PredictionsTaskListener.
            placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener(OnSuccessAdapter(PredictionsResponseMapper(this@AutocompleteViewModel)))
                .addOnFailureListener(PredictionsTaskListener(this@AutocompleteViewModel))
        }
    }

    /**
     * Builds a fresh snapshot, using empty text, false and an empty list for unset values.
     */
    private fun publishState() {
        uiState.value = PredictionsState(
            queryInput = query.value.orEmpty(),
            isLoading = isLoading.value ?: false,
            predictions = predictions.value ?: emptyList(),
            onQueryUpdated = QueryChangeHandler(this)
        )
    }

}
