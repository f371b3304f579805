/*
 * Drives a bottom sheet in which a host asks the renter to review a reservation. A single nullable
 * request state feeds the button flow, and screenState wraps that button together with the renter
 * name. A click launches the request, marks the state as loading and stores the repository result
 * when it returns. On success the caller's callback runs first, then a one-shot event is emitted
 * so the sheet can react.
 */
package com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.requestreview

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.review.ReviewRepository
import com.gardarel.repositories.toLoading
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import actionbutton.ActionButtonData

class HostAskForReviewBottomSheetViewModel @AssistedInject constructor(
    private val resources: Resources,
    reservationRepository: ReservationRepository,
    private val reviewRepository: ReviewRepository,
    @Assisted private val bottomSheetData: BottomSheetData,
) : ViewModel() {

    sealed class ViewModelEvent {
        object ReviewRequestedEvent : ViewModelEvent()
    }

    /**
     * There is no replay, so an event emitted while nothing collects is lost.
     */
    private val pendingEvents = MutableSharedFlow<ViewModelEvent>()
    val events = pendingEvents.asSharedFlow()

    /**
     * Null until the first click. After that it holds Loading during the request and then the
     * request's result, which decides whether the button is enabled.
     */
    private val mutableState: MutableStateFlow<Resource<Unit>?> = MutableStateFlow(null)

    data class ScreenState(
        val renterName: String,
        val askForReviewButtonData: ActionButtonData,
    )

    /**
     * Eagerly started so that .value is current when screenState's initial value reads it. The
     * seed button is disabled, but the first mapping of the null state replaces it with an enabled
     * one, since null is not Loading.
     */
    private val askForReviewButtonFlow =
        mutableState.map { state ->
            ActionButtonData(
                buttonText = resources.getString(R.string.bookingrequest_review_askforreview_button),
                buttonEnabled = state !is Loading,
                clickListener = AskForReviewClickListener(),
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ActionButtonData(
                buttonText = resources.getString(R.string.bookingrequest_review_askforreview_button),
                buttonEnabled = false,
                clickListener = AskForReviewClickListener(),
            )
        )

    /**
     * combine over one flow still yields an array, hence combined[0]. A null renterName falls back
     * to the unknown-user string.
     */
    val screenState = combine(
        askForReviewButtonFlow,
    ) { combined ->
        ScreenState(
            renterName = bottomSheetData.renterName
                ?: resources.getString(R.string.message_username_unknown),
            askForReviewButtonData = combined[0]
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        ScreenState(
            renterName = bottomSheetData.renterName
                ?: resources.getString(R.string.message_username_unknown),
            askForReviewButtonData = askForReviewButtonFlow.value
        )
    )

    inner class AskForReviewClickListener : () -> Unit {
        override fun invoke() = onAskForReviewClicked()
    }

    private fun onAskForReviewClicked() {
        viewModelScope.launch {
            // Puts the state into Loading, which disables the button while the request runs.
            mutableState.update {
                it.toLoading()
            }

            val result = reviewRepository.requestReview(
                bottomSheetData.reservationId
            )

            // Any non-Success result skips the callback and the event but is still stored below,
            // which re-enables the button.
            if (result is Success) {
                bottomSheetData.onReviewRequestedSuccessfully(bottomSheetData.reservationId)

                pendingEvents.emit(
                    ViewModelEvent.ReviewRequestedEvent,
                )
            }

            // Runs only after emit returns, so the button stays disabled until the event has been
            // delivered to every current collector.
            mutableState.update {
                result
            }
        }
    }

    @AssistedFactory
    interface ViewModelFactory {
        fun create(bottomSheetData: BottomSheetData): HostAskForReviewBottomSheetViewModel
    }

    /**
     * reservationId is passed both to requestReview and, on success, to
     * onReviewRequestedSuccessfully.
     */
    data class BottomSheetData(
        val reservationId: Int,
        val renterName: String?,
        val onReviewRequestedSuccessfully: (bookingId: Int) -> Unit,
    )
}
