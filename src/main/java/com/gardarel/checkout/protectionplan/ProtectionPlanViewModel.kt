/*
 * Drives the checkout step where the renter picks a protection plan or declines one. loadQuotes
 * fetches the quotes once into availableQuotes, then points any earlier choice at the matching
 * quote in the fresh list. The mediator screenState watches checkoutState, availableQuotes and
 * isLoading, and it rebuilds a whole ScreenState on any change. The click lambdas in that state
 * write a new ProtectionSelection back into checkoutState, which triggers the next rebuild.
 * Requests to open the phone dialer or the help-center tab go out through actions.
 */
package com.gardarel.checkout.protectionplan

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import checkout.flow.CheckoutStepViewModel
import com.gardarel.checkout.ProtectionSelection
import com.gardarel.checkout.ReservationCheckoutState
import com.gardarel.checkout.navigation.COFlowStep
import com.gardarel.js.R
import com.gardarel.repositories.network.protection.ProtectionPlanQuote
import com.gardarel.repositories.network.reservation.AvailableQuotesResponse
import com.gardarel.repositories.network.reservation.ReservationRepository
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import app.links.ProtectionPlanInfoDialogData
import app.links.UrlBuilder
import app.analytics.Logger
import org.joda.time.DateTime
import dates.DateFormatter
import androidx.lifecycle.viewModelScope

/**
 * Takes Android resources for strings, the repository for the quote request, the URL builder for
 * the help link, preferences for the user id and a logger for failed requests. It is bound to
 * COFlowStep.ProtectionPlanStep.
 */
class ProtectionPlanViewModel(
    val resources: Resources,
    val reservationRepository: ReservationRepository,
    val urlHelper: UrlBuilder,
    val store: UserPreferences,
    val logger: Logger
) : CheckoutStepViewModel(COFlowStep.ProtectionPlanStep) {
    /**
     * Shared checkout state. This step reads and writes only its protectionSelection, always
     * through copy, so the other fields carry over unchanged.
     */
    val checkoutState = MutableLiveData<ReservationCheckoutState>()
    /**
     * Quote request result: null before loadQuotes runs, then Loading, then the repository's
     * Success or an ErrorResource.
     */
    val availableQuotes = MutableLiveData<Resource<AvailableQuotesResponse>>()
    /**
     * Only a rebuild trigger, because updateScreenState never reads its value.
     */
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Rebuilt from scratch whenever any of its three sources changes; only updateScreenState sets
     * it.
     */
    val screenState = MediatorLiveData<Resource<ScreenState>>()
    /**
     * Single-fire events, so a dialer or tab request is not replayed to an observer that
     * subscribes again.
     */
    val actions = SingleLiveEvent<ScreenAction>()

    /**
     * Requests the view must carry out itself, because they leave this screen.
     */
    sealed class ScreenAction {
        data class InitiatePhoneDialer(val phoneNumber: String) : ScreenAction()
        data class OpenCustomChromeTab(val url: String) : ScreenAction()
    }

    /**
     * How the decline row is drawn. SelectedOptionAppearance, which carries the formatted
     * deadline, is used only while the selection is Unselected.
     */
    sealed class DeclineOptionAppearance {
        object NoDeclineOptionAppearance : DeclineOptionAppearance()
        data class SelectedOptionAppearance(val deadlineDate: String) : DeclineOptionAppearance()
    }

    /**
     * Everything the view needs for one render. Its lambdas close over the selection and quote
     * list of the build that made them; they stay current because each checkoutState change
     * rebuilds the state.
     */
    data class ScreenState(
        val selectionOptions: List<SelectionOption>,
        val declineConfirmationDialogData: DeclineConfirmationDialogData?,
        val enableNextButton: Boolean,
        val declineOptionAppearance: DeclineOptionAppearance,
        val protectionPlanInfoDialogData: ProtectionPlanInfoDialogData,
        val onGiveUsACallClickAction: () -> Unit,
        val nextButtonClickAction: () -> Unit,
        val onDeclineOptionClicked: () -> Unit
    )

    /**
     * One quote row. attentionNote is non-null only for the quote with the lowest protectionLimit.
     */
    data class SelectionOption(
        val planQuote: ProtectionPlanQuote,
        val isSelected: Boolean,
        val attentionNote: String?,
        val onOptionClickedAction: () -> Unit
    )

    /**
     * Built from the cheapest quote by priceDollars, which may differ from the lowest-limit quote
     * that carries the attention note. shown mirrors Unselected.shown, so writing shown = true
     * opens the dialog and writing false closes it.
     */
    data class DeclineConfirmationDialogData(
        val shown: Boolean,
        val minimumPlanQuote: ProtectionPlanQuote,
        val chooseMinimumClickAction: () -> Unit,
        val declineProtectionClickAction: () -> Unit,
        val dismissAction: () -> Unit
    )

    /**
     * With all three sources registered, the screen is rebuilt whether the selection changes,
     * quotes arrive or loading flips.
     */
    init {
        screenState.addSource(checkoutState) { updateScreenState() }
        screenState.addSource(availableQuotes) { updateScreenState() }
        screenState.addSource(isLoading) { updateScreenState() }
    }

    /**
     * Builds the next screenState value from the current availableQuotes and checkoutState. The
     * lambdas it creates only write checkoutState or actions, and the mediator turns each
     * checkoutState write into another call here.
     */
    private fun updateScreenState() {
        screenState.setValue(when (val it = availableQuotes.value) {
            is Success -> {
                val protectionPlanQuotes = it.data.quotes
                // Lowest coverage, not lowest price: with limits 1000 and 5000, only the 1000
                // quote gets the note. On an empty list minByOrNull returns null, so no row gets a
                // note.
                val lowestPlanQuote = protectionPlanQuotes.minByOrNull { it.protectionLimit }
                // Null while checkoutState has no value. In that case no row is selected, the
                // decline row looks plain and Next stays disabled.
                val protectionSelection = checkoutState.value?.protectionSelection
                // Next is enabled for Unselected or Selected. Any other selection, such as
                // Dismissed, or no selection at all, keeps it off; this is how a quote that cannot
                // be matched after a reload forces a new pick.
                val userDeclinedProtectionPlan = protectionSelection is ProtectionSelection.Unselected
                // Compared with == against each option, so it must equal an object in the current
                // list. loadQuotes swaps in the fresh quote for that reason.
                val selectedQuote = (protectionSelection as? ProtectionSelection.Selected)?.selectedQuote
                // A row tap stores Selected with the response's policyId and deadline. Next keeps
                // a Selected choice and invokes ContinueWithSelectionAction; otherwise it sets
                // Unselected with shown = true, which opens the decline dialog, and a tap on the
                // decline row does the same. In the dialog, declining clears shown and
                // quoteToPurchase and then invokes ContinueWithSelectionAction, while dismissing
                // only clears shown. The dialog data is null only when there are no quotes.
                Success(
                    ScreenState(
                        selectionOptions = protectionPlanQuotes.map { option ->
                            SelectionOption(
                                planQuote = option,
                                isSelected = option == selectedQuote,
                                attentionNote = if (lowestPlanQuote == option) {
                                    // Fills the string's placeholder with the formatted deadline,
                                    // a month name and day.
                                    resources.getString(R.string.decline_protection_option_body, getDeadlineText())
                                } else {
                                    null
                                },
                                onOptionClickedAction = {
                                    checkoutState.setValue(
                                        checkoutState.value?.copy(
                                            protectionSelection = ProtectionSelection.Selected(
                                                policyId = it.data.policyId,
                                                deadlineString = it.data.upgradeDeadlineString,
                                                selectedQuote = option
                                            )
                                        )
                                    )
                                }
                            )
                        },
                        declineConfirmationDialogData = protectionPlanQuotes.minByOrNull { it.priceDollars }?.let { minimum ->
                            DeclineConfirmationDialogData(
                                shown = (protectionSelection as? ProtectionSelection.Unselected)?.shown == true,
                                minimumPlanQuote = minimum,
                                // The minimum plan is chosen as a tap on its option chooses it.
                                chooseMinimumClickAction = {
                                    checkoutState.setValue(
                                        checkoutState.value?.copy(
                                            protectionSelection = ProtectionSelection.Selected(
                                                policyId = it.data.policyId,
                                                deadlineString = it.data.upgradeDeadlineString,
                                                selectedQuote = minimum
                                            )
                                        )
                                    )
                                },
                                declineProtectionClickAction = {
                                    checkoutState.setValue(
                                        checkoutState.value?.copy(
                                            protectionSelection = when (val selection = checkoutState.value?.protectionSelection) {
                                                is ProtectionSelection.Unselected -> selection.copy(
                                                    shown = false,
                                                    quoteToPurchase = null
                                                )

                                                else -> ProtectionSelection.Unselected(
                                                    shown = false,
                                                    quoteToPurchase = null
                                                )
                                            }
                                        )
                                    )
                                    ContinueWithSelectionAction(this)()
                                },
                                dismissAction = {
                                    checkoutState.setValue(
                                        checkoutState.value?.copy(
                                            protectionSelection = when (val selection = checkoutState.value?.protectionSelection) {
                                                is ProtectionSelection.Unselected -> selection.copy(
                                                    shown = false
                                                )

                                                else -> ProtectionSelection.Unselected(
                                                    shown = false,
                                                    quoteToPurchase = null
                                                )
                                            }
                                        )
                                    )
                                }
                            )
                        },
                        enableNextButton = userDeclinedProtectionPlan || protectionSelection is ProtectionSelection.Selected,
                        declineOptionAppearance = when (protectionSelection) {
                            is ProtectionSelection.Unselected -> DeclineOptionAppearance.SelectedOptionAppearance(
                                deadlineDate = getDeadlineText()
                            )
                            else -> DeclineOptionAppearance.NoDeclineOptionAppearance
                        },
                        protectionPlanInfoDialogData = ProtectionPlanInfoDialogData(
                            learnMoreClickAction = {
                                actions.setValue(
                                    ScreenAction.OpenCustomChromeTab(
                                        urlHelper.helpCenterUrl()
                                    )
                                )
                            }
                        ),
                        onGiveUsACallClickAction = {
                            actions.setValue(
                                ScreenAction.InitiatePhoneDialer(
                                    phoneNumber = resources.getString(R.string.contact_us_phone_number)
                                )
                            )
                        },
                        nextButtonClickAction = {
                            checkoutState.setValue(
                                checkoutState.value?.copy(
                                    protectionSelection = when (protectionSelection) {
                                        is ProtectionSelection.Selected -> protectionSelection
                                        is ProtectionSelection.Unselected -> protectionSelection.copy(
                                            shown = true,
                                            quoteToPurchase = null
                                        )
                                        else -> ProtectionSelection.Unselected(
                                            shown = true,
                                            quoteToPurchase = null
                                        )
                                    }
                                )
                            )
                            if (protectionSelection is ProtectionSelection.Selected) ContinueWithSelectionAction(this)()
                        },
                        onDeclineOptionClicked = {
                            checkoutState.setValue(
                                checkoutState.value?.copy(
                                    protectionSelection = when (protectionSelection) {
                                        is ProtectionSelection.Unselected -> protectionSelection.copy(
                                            shown = true,
                                            quoteToPurchase = null
                                        )
                                        else -> ProtectionSelection.Unselected(
                                            shown = true,
                                            quoteToPurchase = null
                                        )
                                    }
                                )
                            )
                        }
                    )
                )
            }

            is ErrorResource -> {
                // An error reaches the screen through withData(null), and no ScreenState is built.
                it.withData(null)
            }

            else -> {
                // When quotes are null or Loading, the last built ScreenState is kept inside
                // Loading, so the rows stay on screen while a request runs. On the first load that
                // data is null.
                Loading(screenState.value?.data)
            }
        })
    }

    /**
     * Formats upgradeDeadlineString with the pattern MMMM d, which gives the full month name and
     * then the day without a leading zero. It falls back to the unknown string when quotes or the
     * deadline are absent.
     */
    private fun getDeadlineText(): String {
        return availableQuotes.value?.data?.upgradeDeadlineString?.let {
            DateFormatter.parse(it).toString("MMMM d")
        } ?: resources.getString(
            R.string.unknown
        )
    }

    /**
     * Fetches quotes for the given state; it makes no new request while a fetch is running or
     * after one has succeeded.
     */
    fun loadQuotes(state: ReservationCheckoutState) {
        // A previous ErrorResource, or no value yet, lets a call retry; Success or Loading returns
        // at once.
        if (availableQuotes.value is Success || availableQuotes.value is Loading) {
            return
        }

        // Set before the launch, so a second call made before the request finishes stops at the
        // guard above.
        availableQuotes.value = Loading()

        // Inputs come from the state passed in, not from checkoutState, and are read when the call
        // is made.
        val duration = state.rentalDuration
        val startTimeStamp = state.startDate?.millis
        val storing = state.rentalStorage
        val vehicleTypes = state.vehicleInfoList.map { it.vehicleType }
        // viewModelScope runs on the main thread, which the setValue calls below need.
        viewModelScope.launch {
            // Quotes need a duration, a start date and either storage or vehicles
            if (duration.isNullOrBlank() || startTimeStamp == null || (storing == null && state.vehicleInfoList.isEmpty())) {
                val renterId = store.getUserId()
                logger.logDebug("Could not fetch protection plan quotes: duration: $duration :: startTimeStamp: $startTimeStamp :: storing: $storing:: renterId: $renterId")
                // The error reaches the screen through the mediator, and no request is made.
                availableQuotes.setValue(ErrorResource<AvailableQuotesResponse>("Please go back and add missing information."))
                return@launch
            }

            // The start date is sent as yyyy-MM-dd, built from the epoch millis.
            val startDate = DateFormatter.format("yyyy-MM-dd", DateTime(startTimeStamp))

            val renterId = store.getUserId()
            val listingId = state.listing.id

            // The duration fallback is never used, because the check above made duration
            // non-blank. Storage may still be null here when vehicles were given.
            val response = reservationRepository.getAvailableQuotes(
                reservationId = renterId,
                listingId = listingId,
                tripDuration = duration ?: "",
                tripStartDate = startDate,
                storage = storing ?: "",
                allowedVehicleTypes = vehicleTypes,
                recurrenceDayOfMonth = state.listing.recurrenceDayOfMonth
            )

            // This triggers a rebuild with the new quotes before the selection below is
            // reconciled, so one render can still hold the old selected object.
            availableQuotes.setValue(response)

            // Was previously selected
            val selectedQuote = (checkoutState.value?.protectionSelection as? ProtectionSelection.Selected)?.selectedQuote
            // Only a Selected choice is reconciled; Unselected, Dismissed or no selection are left
            // as they are.
            if (selectedQuote != null) {
                // Matched on lazyBlankIdQuote rather than ==. After an ErrorResource the data is
                // null, so nothing matches.
                val updatedSelection = availableQuotes.value?.data?.quotes?.find {
                    it.lazyBlankIdQuote == selectedQuote.lazyBlankIdQuote
                }

                val policyId = availableQuotes.value?.data?.policyId
                val upgradeDeadlineDate = availableQuotes.value?.data?.upgradeDeadlineString

                // All three values are needed to build Selected. If any is missing, including
                // after an error response, the choice becomes Dismissed, which disables Next until
                // the renter picks again.
                if (updatedSelection != null && policyId != null && upgradeDeadlineDate != null) {
                    // update state with new quote
                    checkoutState.setValue(
                        checkoutState.value?.copy(
                            protectionSelection = ProtectionSelection.Selected(
                                selectedQuote = updatedSelection,
                                policyId = policyId,
                                deadlineString = upgradeDeadlineDate
                            )
                        )
                    )
                } else {
                    // Couldn't match the previous quote, mark the selection as dismissed
                    checkoutState.setValue(
                        checkoutState.value?.copy(
                            protectionSelection = ProtectionSelection.Dismissed
                        )
                    )
                }
            }
        }
    }
}
