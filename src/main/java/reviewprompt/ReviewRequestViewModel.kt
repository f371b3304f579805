/*
 * Holds the state of the review-request dialog. refreshScreenState rebuilds screenStateData from
 * promptResponseData each time that value changes, and also once at init. The submit button
 * launches a request through reviewRepository in viewModelScope. A Success goes to the listener
 * and raises a Dismiss event, and every response is then stored, which triggers another refresh.
 * events carries one-shot Dismiss signals to the fragment; the cancel button sends one directly.
 */
package reviewprompt

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.repositories.network.reservation.ReservationDataBundle
import com.gardarel.repositories.network.review.ReviewRepository
import com.gardarel.repositories.network.review.ReviewRequestPromptResponse
import livedata.SingleLiveEvent
import app.factory.setupViewModel
import kotlinx.coroutines.launch
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.ui.theme.ActionButtonData
import com.gardarel.js.R

class ReviewRequestViewModel(
    private val resources: Resources,
    private val data: ReservationDataBundle,
    private val reviewRepository: ReviewRepository,
    private val reviewSubmissionResourceListener: (Resource<ReviewRequestPromptResponse>) -> Unit,
) : ViewModel() {
    /**
     * Null until the first click; refreshScreenState treats null as not loading and without an
     * error.
     */
    val promptResponseData = MutableLiveData<Resource<ReviewRequestPromptResponse>>()

    /**
     * Resolved once at construction, with the renter's first name formatted into the body.
     */
    private val bodyText = resources.getString(R.string.do_you_want_to_ask_x_for_a_star_more, data.renter.firstName)
    private val reservationEndedText: String = resources.getString(R.string.reservation_ended)

    val screenStateData = MediatorLiveData<ScreenState>()
    val events = SingleLiveEvent<ScreenEvent>()

    init {
        // Each new value of promptResponseData rebuilds the whole screen state.
        screenStateData.addSource(promptResponseData) { refreshScreenState() }
        // At init the value is null, so the first state has no spinner, an enabled cancel button
        // and no error.
        refreshScreenState()
    }

    sealed class ScreenEvent {
        object Dismiss : ScreenEvent()
    }

    data class ScreenState(
        val title: String,
        val body: String,
        val submitButtonData: ActionButtonData,
        val cancelButtonData: ActionButtonData,
        val error: String?,
    )

    fun refreshScreenState() {
        val loading: Boolean
        var errorMessage: String? = null

        /**
         * For example, Loading gives submit a spinner and disables cancel; ErrorResource shows its
         * message with cancel enabled; Success or null gives the plain state.
         */
        when (val response = promptResponseData.value) {
            is Loading -> loading = true
            is ErrorResource -> {
                loading = false
                errorMessage = response.message
            }
            else -> loading = false
        }

        screenStateData.value = ScreenState(
            title = reservationEndedText,
            body = bodyText,
            submitButtonData = ActionButtonData(
                text = resources.getString(R.string.ask_for_a_review),
                isLoading = loading,
                onClick = {
                    viewModelScope.launch {
                        promptResponseData.setupViewModel()
                        val response = reviewRepository.getReviewRequestPrompt(data.reservation.id)
                        // A successful request is reported and closes the dialog
                        if (response is Success) {
                            reviewSubmissionResourceListener(response)
                            // The response is stored only after the listener and Dismiss for a
                            // success, so the refresh it triggers comes after both.
                            events.value = ScreenEvent.Dismiss
                        }
                        promptResponseData.value = response
                    }
                },
            ),
            cancelButtonData = ActionButtonData(
                text = resources.getString(R.string.no_thanks),
                onClick = { events.value = ScreenEvent.Dismiss },
                isEnabled = !loading,
            ),
            error = errorMessage,
        )
    }
}
