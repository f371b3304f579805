/*
 * Builds the checkout time-step screen from a reservation: the move-in date text, rental duration
 * choices, the Next button and recurrence and proration hints. Callers push a reservation into
 * state; that feeds requireTodayAsStart, and both feed screenState, where any change rebuilds the
 * whole ScreenState in updateState. Opening the date picker is sent out as a one-shot
 * LaunchDatePicker event whose callback receives the chosen date.
 */
package com.gardarel.checkout.zenroren

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.ui.theme.ActionButtonData
import checkout.flow.CheckoutStepViewModel
import com.gardarel.checkout.ReservationCheckoutState
import com.gardarel.checkout.navigation.COFlowStep
import com.gardarel.js.R
import livedata.SingleLiveEvent
import ordinals.OrdinalFormatter
import org.joda.time.DateTime
import app.links.VehicleInfoCache
import app.links.listingLabel
import zenroren.callbacks.DurationUpdateCallback
import zenroren.callbacks.StartTimeCallback

class TimeStepViewModel(
    private val resources: Resources,
    private val rentalQuestionnaireHelper: VehicleInfoCache
) : CheckoutStepViewModel(COFlowStep.TimeStep) {
    /**
     * Input for this step; screenState stays empty until it holds a value.
     */
    val state = MutableLiveData<ReservationCheckoutState>()
    private val requireTodayAsStart = MediatorLiveData<Boolean>()

    val screenState = MediatorLiveData<ScreenState>()
    /**
     * Carries one-shot view events, so a date-picker launch is delivered once and not replayed.
     */
    val events = SingleLiveEvent<ViewEvent>()

    init {
        // True only when the listing has an advancedListingConfig with disableFutureMoveIn set to
        // true; a null config yields false.
        requireTodayAsStart.addSource(state) { reservation ->
            requireTodayAsStart.value = reservation.listing.advancedListingConfig?.disableFutureMoveIn == true
        }
        // Both sources call updateState, so a single reservation change can rebuild the screen
        // state more than once.
        screenState.addSource(state) { updateState() }
        screenState.addSource(requireTodayAsStart) { updateState() }
    }

    private fun updateState() {
        val reservation = state.value ?: return

        val rentalDuration = reservation.rentalDuration
        val startDate = reservation.startDate
        // Next stays disabled until both a start date and a non-blank duration exist; a duration
        // of "" keeps it off.
        val isContinueButtonEnabled = startDate != null && rentalDuration != null && !rentalDuration.isBlank()

        // This local shadows the property, so the picker lambda below reads
        // this.requireTodayAsStart to get the value current when it runs.
        val requireTodayAsStart = requireTodayAsStart.value == true

        // With the today rule on, the text always reads Today and the picker's lower bound is the
        // start of today rather than the current moment. The upper bound is MAX_DAYS_IN_ADVANCE
        // months from now. Proration shows only when the start day differs from the recurrence
        // day: recurrence on the 1st with a start on the 15th shows it, while no start date hides
        // it.
        screenState.value = ScreenState(
            displayDatePickerText = if (requireTodayAsStart) resources.getString(R.string.today)
            else startDate?.toString("MMMM dd, yyyy")
                ?: resources.getString(R.string.set_a_move_in_date),
            listingTitle = reservation.listing.listingLabel(null),
            durationSelectionOptions = rentalQuestionnaireHelper.getRentalDurations()
                .map { month ->
                    SelectionOption(option = month,
                        isSelected = month == rentalDuration,
                        onOptionClickedAction = DurationUpdateCallback(this, month))
                },
            footerButtonData = ActionButtonData(text = resources.getString(R.string.next),
                isEnabled = isContinueButtonEnabled,
                onClick = { postDestination(this) }),
            showRequireTodayAsStartDate = requireTodayAsStart,
            datePickerRequested = {
                events.value = (ViewEvent.LaunchDatePicker(initiallySelectedDate = reservation.startDate?.toDateTime()
                    ?: DateTime.now(),
                    minDate = if (this.requireTodayAsStart.value == true) DateTime.now()
                        .withTimeAtStartOfDay() else DateTime.now(),
                    maxDate = DateTime.now().plusMonths(MAX_DAYS_IN_ADVANCE),
                    onEnteredStartDate = StartTimeCallback(this)))
            },
            showProratedPaymentInfo = reservation.listing.recurrenceDayOfMonth?.let { recurrenceDay ->
                startDate != null && startDate.dayOfMonth != recurrenceDay
            } == true,
            recurrenceDayOfMonth = state.value?.listing?.recurrenceDayOfMonth,
            recurrenceDayOfMonthOrdinalNumber = reservation.listing.recurrenceDayOfMonth?.let {
                // Null when the listing has no recurrence day.
                OrdinalFormatter.ordinal(resources, it)
            },
            recurrenceDayOfMonthOrdinalWord = reservation.listing.recurrenceDayOfMonth?.let {
                OrdinalFormatter.ordinal(resources, it)
            },
        )
    }

    /**
     * The lambdas inside capture the reservation from the build that made them, so the picker's
     * initial date comes from that snapshot.
     */
    data class ScreenState(
        val displayDatePickerText: String,
        val footerButtonData: ActionButtonData,
        val showProratedPaymentInfo: Boolean,
        val recurrenceDayOfMonth: Int?,
        val recurrenceDayOfMonthOrdinalNumber: String?,
        val recurrenceDayOfMonthOrdinalWord: String?,
        val showRequireTodayAsStartDate: Boolean,
        val datePickerRequested: () -> Unit,
        val listingTitle: String,
        val durationSelectionOptions: List<SelectionOption>
    )

    /**
     * isSelected is plain string equality with the reservation's rentalDuration.
     */
    data class SelectionOption(
        val option: String, val isSelected: Boolean, val onOptionClickedAction: () -> Unit
    )

    companion object {
        /** How far ahead the move-in date may be picked, in months (the checkout's one year). */
        const val MAX_DAYS_IN_ADVANCE = 12
    }

    sealed class ViewEvent {
        object Idle : ViewEvent()
        data class LaunchDatePicker(
            val initiallySelectedDate: DateTime,
            val minDate: DateTime,
            val maxDate: DateTime,
            val onEnteredStartDate: (DateTime) -> Unit
        ) : ViewEvent()
    }
}
