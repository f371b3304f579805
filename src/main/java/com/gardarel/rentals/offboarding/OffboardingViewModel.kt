/*
 * Runs a reservation cancellation questionnaire. The user answers whether their items are still
 * stored, then picks an issue category, then a specific reason, and the view model turns those
 * answers into a single ScreenState. Each answer, the typed explanation, the submit state and the
 * fetched cancellation fees sit in separate LiveData sources. A MediatorLiveData rebuilds the
 * whole state from all of them whenever any one changes. Fees are requested once at construction
 * and only affect the fee notice. Confirm launches submit, which sends the answers to the
 * reservation repository and then either emits CloseScreen or keeps a failure message for display.
 */
package com.gardarel.rentals.offboarding

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import animation.FormatUtils
import animation.Locations
import app.links.UrlBuilder
import app.review.Resource
import app.review.UserPreferences
import app.selection.CustomTypedAnswer
import app.selection.SelectionOption
import app.selection.SelectionQuestion
import livedata.SingleLiveEvent
import com.gardarel.js.R
import com.gardarel.neighborutils.RenterCancelReason
import app.review.ErrorResource
import app.review.Success
import com.gardarel.repositories.network.reservation.ReservationCancellationFeesResponse
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.review.ReviewRepository
import kotlin.random.Random
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The reservationId is used twice: for the fee lookup started in init and for the cancel request
 * sent by submit.
 */
class OffboardingViewModel(
    private val resources: Resources,
    userPreferences: UserPreferences,
    private val reservationRepository: ReservationRepository,
    private val reviewRepository: ReviewRepository,
    private val reservationId: Int,
    private val urlBuilder: UrlBuilder,
) : ViewModel() {
    /**
     * The key of NeverMovedIn or AlreadyMovedOut is sent as movedOutStatus on submit. Only the
     * three real statuses are offered as choices.
     */
    sealed class StorageStatus(val key: String, @StringRes val labelResId: Int) {
        /**
         * This is the initial value of storageStatus. It is never listed as an option, so the
         * issue and reason questions stay hidden until the user picks a real status.
         */
        object NoStorageStatusSelected : StorageStatus(
            key = "",
            labelResId = R.string.select_from,
        )

        /**
         * Choosing this status hides the issue and reason questions and the move-out warning. That
         * leaves availableOptions null, so confirm stays disabled.
         */
        object StillInSpace : StorageStatus(
            key = "still_in_space",
            labelResId = R.string.yes_my_items_are_still_in_the_space,
        )

        object AlreadyMovedOut : StorageStatus(
            key = "already_moved_out",
            labelResId = R.string.no_i_moved_out_all_my_things,
        )

        object NeverMovedIn : StorageStatus(
            key = "never_moved_in",
            labelResId = R.string.no_i_never_moved_in,
        )
    }

    /**
     * The key of the chosen issue is sent as issue on submit. Together with the storage status,
     * the issue selects which reason list is offered.
     */
    sealed class IssueReason(val key: String, @StringRes val labelResId: Int) {
        /**
         * This is the initial value of issueReason. While it is selected, buildScreenState
         * produces no reason list.
         */
        object NoIssueSelected : IssueReason(
            key = "",
            labelResId = R.string.select_from,
        )

        object IssueWithHost : IssueReason(
            key = "issue_with_host",
            labelResId = R.string.issue_with_the_host,
        )

        object IssueWithSpace : IssueReason(
            key = "issue_with_space",
            labelResId = R.string.issue_with_physical_space,
        )

        object IssueWithReservation : IssueReason(
            key = "issue_with_reservation",
            labelResId = R.string.issue_with_reservation,
        )

        object SituationChanged : IssueReason(
            key = "situation_changed",
            labelResId = R.string.my_situation_changed,
        )
    }

    /**
     * Pairs a RenterCancelReason, whose server value is sent as "reason" on submit, with its label.
     */
    sealed class ReasonOption(
        val reason: RenterCancelReason,
        @StringRes val labelResId: Int,
    ) {
        /**
         * The when has only an else branch, so every option gets false. No CustomTypedAnswer is
         * built, and the explanation clause of the confirm check passes.
         */
        val needsExplanation: Boolean = when (reason) {
            else -> false
        }

        /**
         * This is the initial value of reasonOption and never appears in any option list. Both
         * hasReasonOption and the confirm check treat it as "no reason chosen".
         */
        object LegacyOtherReason : ReasonOption(
            reason = RenterCancelReason.LegacyOtherReason,
            labelResId = R.string.select_from,
        )

        object NeedToReserveDiffListingFromSameHost : ReasonOption(
            reason = RenterCancelReason.DifferentListingSameHost,
            labelResId = R.string.need_to_reserve_diff_listing_from_same_host,
        )

        object DifferentPaymentMethod : ReasonOption(
            reason = RenterCancelReason.DifferentPaymentMethod,
            labelResId = R.string.i_agreed_with_host_on_diff_payment_method,
        )

        object SpaceWontWorkWithItems : ReasonOption(
            reason = RenterCancelReason.SpaceDoesntWorkWithMyItems,
            labelResId = R.string.space_wont_work_with_my_items,
        )

        object NotComfortableWithNeighborhood : ReasonOption(
            reason = RenterCancelReason.NotComfortableWithNeighborhood,
            labelResId = R.string.not_comfortable_with_neighborhood,
        )

        object FoundBetterNeighborStorage : ReasonOption(
            reason = RenterCancelReason.FoundBetterNeighborStorage,
            labelResId = R.string.i_found_better_neighbor_space,
        )

        object HostWontAllowLiveOrWork : ReasonOption(
            reason = RenterCancelReason.HostWontAllowToLiveOrWork,
            labelResId = R.string.host_wont_let_live_work_in_space,
        )

        object NotComfortableWithHost : ReasonOption(
            reason = RenterCancelReason.NotComfortableWithHost,
            labelResId = R.string.not_comfortable_with_host,
        )

        object InaccurateListing : ReasonOption(
            reason = RenterCancelReason.InaccurateListing,
            labelResId = R.string.listing_was_inaccurate,
        )

        object NotComfortableWithListing : ReasonOption(
            reason = RenterCancelReason.NotComfortableWithListing,
            labelResId = R.string.not_comfortable_with_listing,
        )

        object UpdateStartDateOrDuration : ReasonOption(
            reason = RenterCancelReason.UpdateStartDateOrDuration,
            labelResId = R.string.need_to_update_start_date_duration,
        )

        object MoveInWhenHostUnavailable : ReasonOption(
            reason = RenterCancelReason.MoveInWhenHostUnavailable,
            labelResId = R.string.need_to_move_in_when_host_is_unavailable,
        )

        object HostDidntRespondQuickly : ReasonOption(
            reason = RenterCancelReason.HostDidntMessageQuickly,
            labelResId = R.string.host_didnt_respond_quickly,
        )

        object NeedAdditionalResearch : ReasonOption(
            reason = RenterCancelReason.NeedAdditionalResearch,
            labelResId = R.string.i_need_to_do_additional_research,
        )

        object NotAsExpected : ReasonOption(
            reason = RenterCancelReason.NotAsExpected,
            labelResId = R.string.listing_wasnt_what_i_expected,
        )

        object HostIncreasedPrice : ReasonOption(
            reason = RenterCancelReason.HostIncreasedPrice,
            labelResId = R.string.host_increased_listing_price,
        )

        object LocationFurtherThanExpected : ReasonOption(
            reason = RenterCancelReason.LocationFurtherThanExpected,
            labelResId = R.string.location_was_further_than_expected,
        )

        object ListingNotAvailable : ReasonOption(
            reason = RenterCancelReason.ListingNotAvailable,
            labelResId = R.string.the_listing_is_no_longer_available,
        )

        object FoundBetterNonNeighborStorage : ReasonOption(
            reason = RenterCancelReason.FoundBetterNonNeighborStorage,
            labelResId = R.string.i_found_better_non_neighbor_space,
        )

        object NoLongerOwnItems : ReasonOption(
            reason = RenterCancelReason.NoLongerOwnItems,
            labelResId = R.string.i_no_longer_own_the_items,
        )

        object LongerOrShorterReservation : ReasonOption(
            reason = RenterCancelReason.LongerOrShorterReservation,
            labelResId = R.string.need_to_store_for_longer_or_shorter,
        )

        object StoringInOwnSpace : ReasonOption(
            reason = RenterCancelReason.StoringInOwnSpace,
            labelResId = R.string.im_storing_the_items_in_my_own_space,
        )
    }

    /**
     * Picks which fee notice is shown. buildScreenState chooses the block from the reason string
     * in the fee response, and the formatted amount comes from amountDollars.
     */
    sealed class CancellationFeeBlock {
        object NoChargeBlock : CancellationFeeBlock()

        data class FMDChargeBlock(val formattedChargeAmount: String) : CancellationFeeBlock()

        data class ProratedChargeBlock(val formattedChargeAmount: String) : CancellationFeeBlock()
    }

    /**
     * The enabled and loading flags are derived from the selections and submitState on each
     * rebuild. The clickAction launches submit in viewModelScope.
     */
    data class CancelButtonState(
        val text: String,
        val enabled: Boolean,
        val loading: Boolean,
        val clickAction: () -> Unit,
    )

    /**
     * Show carries the action that opens the trust-contract page in a custom tab.
     */
    sealed class PaymentWarning {
        data class Show(val clickAction: () -> Unit) : PaymentWarning()
        object Hidden : PaymentWarning()
    }

    /**
     * The warning is visible for every storage value except StillInSpace, including the initial
     * placeholder.
     */
    sealed class MoveOutWarning {
        object HiddenMoveOutWarning : MoveOutWarning()
        object VisibleMoveOutWarning : MoveOutWarning()
    }

    /**
     * A null issueQuestion or reasonQuestion means the user has not yet reached that step.
     * errorMessage is non-null only while the last submit has Failed.
     */
    data class ScreenState(
        val areYouStillStoringQuestion: SelectionQuestion<StorageStatus>,
        val issueQuestion: SelectionQuestion<IssueReason>?,
        val reasonQuestion: SelectionQuestion<ReasonOption>?,
        val paymentWarning: PaymentWarning,
        val moveOutWarning: MoveOutWarning,
        val cancelButtonState: CancelButtonState,
        val cancellationFeeEducationBlock: CancellationFeeBlock,
        val errorMessage: String?,
    )

    /**
     * These are one-off events delivered through viewEffects. In this class, only
     * OpenCustomChromeTab and CloseScreen are emitted.
     */
    sealed class ScreenEffect {
        object GoBack : ScreenEffect()

        object ExitOffboarding : ScreenEffect()

        object CloseScreen : ScreenEffect()

        data class OpenCustomChromeTab(val url: String) : ScreenEffect()
    }

    /**
     * Submitting disables confirm and sets loading. The message in Failed becomes errorMessage,
     * and confirm is enabled again so the user can retry.
     */
    sealed class SubmitState {
        object SubmitIdle : SubmitState()

        object Submitting : SubmitState()

        data class Failed(val message: String) : SubmitState()

        object Submitted : SubmitState()
    }

    /**
     * This and the LiveData fields below it each feed screenState through addSource, so writing
     * any of them rebuilds the whole screen.
     */
    private val storageStatus = MutableLiveData<StorageStatus>(
        StorageStatus.NoStorageStatusSelected
    )

    private val issueReason = MutableLiveData<IssueReason>(
        IssueReason.NoIssueSelected
    )

    private val reasonOption = MutableLiveData<ReasonOption>(
        ReasonOption.LegacyOtherReason
    )

    /**
     * This is empty until the request launched in init completes. Until then the fee block is
     * NoChargeBlock.
     */
    private val cancellationFees = MutableLiveData<Resource<ReservationCancellationFeesResponse>>()

    /**
     * The custom answer callback writes here. Other code reads the text through explanation, and
     * it is sent as details on submit.
     */
    private val explanationInput = MutableLiveData("")

    val explanation: LiveData<String> = explanationInput

    // Fixed for the lifetime of the screen so shuffled option order stays stable between rebuilds.
    private val randomSeed = Locations.range.random()

    /**
     * Carries navigation and custom-tab requests, which are consumed once rather than kept as
     * state.
     */
    internal val viewEffects = SingleLiveEvent<ScreenEffect>()

    /**
     * Assigned in init. Every value it holds is a complete ScreenState produced by
     * buildScreenState.
     */
    val screenState: MediatorLiveData<ScreenState>

    private val submitState = MutableLiveData<SubmitState>(SubmitState.SubmitIdle)

    /**
     * Reads the current value of every source and replaces screenState.value with a freshly built
     * ScreenState; nothing is updated piece by piece. Each option's click callback writes a source
     * LiveData, which feeds back into this method through the mediator.
     */
    private fun buildScreenState() {
        val selectedStorageStatus = storageStatus.value
        // The storage options keep a fixed order and are not shuffled. Clicking one writes
        // storageStatus, and the callback's argument is the status object carried as the tag.
        val storageOptions = listOf(
            StorageStatus.AlreadyMovedOut,
            StorageStatus.StillInSpace,
            StorageStatus.NeverMovedIn,
        ).map { status ->
            SelectionOption<StorageStatus>(
                tagObject = status,
                name = resources.getString(status.labelResId),
                isSelected = status == selectedStorageStatus,
                onOptionClicked = { viewHolder ->
                    storageStatus.value = viewHolder
                }
            )
        }
        val areYouStillStoringQuestion = SelectionQuestion(
            title = resources.getString(R.string.is_your_stuff_stored_in_the_space),
            optionItems = storageOptions,
        )

        // Changing the storage status does not reset issueReason or reasonOption. An earlier
        // choice stays selected, but confirm needs it to be among the current options.
        val selectedIssueReason = issueReason.value
        // Each call creates a new Random from the same randomSeed. The same list therefore comes
        // out in the same order on every rebuild, so a keystroke or fee update cannot reorder the
        // options.
        val issueReasons = when (selectedStorageStatus) {
            StorageStatus.AlreadyMovedOut, StorageStatus.NeverMovedIn -> {
                listOf(
                    IssueReason.IssueWithReservation,
                    IssueReason.IssueWithSpace,
                    IssueReason.IssueWithHost,
                    IssueReason.SituationChanged,
                ).shuffled(Random(seed = randomSeed))
            }

            // The null case covers storageStatus.value being nullable. It hides the issue question
            // just like the placeholder does.
            StorageStatus.NoStorageStatusSelected, StorageStatus.StillInSpace, null -> {
                null
            }
        }
        val issueReasonOptions = issueReasons?.map { reason ->
            SelectionOption(
                tagObject = reason,
                name = resources.getString(reason.labelResId),
                isSelected = reason == selectedIssueReason,
                onOptionClicked = { viewHolder ->
                    issueReason.value = viewHolder
                },
            )
        }
        // The title depends on the status: AlreadyMovedOut asks why the user is moving out, and
        // NeverMovedIn asks why they are cancelling.
        val issueQuestion = issueReasonOptions?.let {
            SelectionQuestion(
                title = when (selectedStorageStatus) {
                    StorageStatus.AlreadyMovedOut -> resources.getString(R.string.why_are_you_moving_out)
                    else -> resources.getString(R.string.why_are_you_canceling_this_reservation)
                },
                optionItems = issueReasonOptions,
            )
        }

        val selectedReasonOption = reasonOption.value
        // Reasons depend on both status and issue. For example, AlreadyMovedOut with
        // IssueWithReservation offers 3 options, while NeverMovedIn with the same issue offers 5,
        // adding UpdateStartDateOrDuration and MoveInWhenHostUnavailable. If HostIncreasedPrice
        // was chosen, it stays valid when switching between the two, because it appears in both
        // lists.
        val availableOptions = when (selectedStorageStatus) {
            StorageStatus.AlreadyMovedOut -> {
                // Any issue value not listed, such as NoIssueSelected, yields null, so no reason
                // question appears. The shuffle uses the same seed as the issue list, so each list
                // keeps a stable order across rebuilds.
                when (selectedIssueReason) {
                    IssueReason.IssueWithHost -> listOf(
                        ReasonOption.ListingNotAvailable,
                        ReasonOption.HostDidntRespondQuickly,
                        ReasonOption.NotComfortableWithHost,
                        ReasonOption.HostWontAllowLiveOrWork,
                    )

                    IssueReason.IssueWithSpace -> listOf(
                        ReasonOption.ListingNotAvailable,
                        ReasonOption.InaccurateListing,
                        ReasonOption.NotComfortableWithListing,
                        ReasonOption.NotComfortableWithNeighborhood,
                        ReasonOption.SpaceWontWorkWithItems,
                        ReasonOption.LocationFurtherThanExpected,
                        ReasonOption.NotAsExpected,
                    )

                    IssueReason.IssueWithReservation -> listOf(
                        ReasonOption.NeedToReserveDiffListingFromSameHost,
                        ReasonOption.HostIncreasedPrice,
                        ReasonOption.LongerOrShorterReservation,
                    )

                    IssueReason.SituationChanged -> listOf(
                        ReasonOption.NoLongerOwnItems,
                        ReasonOption.StoringInOwnSpace,
                        ReasonOption.FoundBetterNeighborStorage,
                        ReasonOption.FoundBetterNonNeighborStorage,
                        ReasonOption.DifferentPaymentMethod,
                    )

                    else -> null
                }?.shuffled(Random(seed = randomSeed))?.toList()
            }

            StorageStatus.NeverMovedIn -> {
                // This differs from the AlreadyMovedOut branch in the reservation list and in
                // SituationChanged, which here also offers NeedAdditionalResearch.
                when (selectedIssueReason) {
                    IssueReason.IssueWithReservation -> listOf(
                        ReasonOption.NeedToReserveDiffListingFromSameHost,
                        ReasonOption.UpdateStartDateOrDuration,
                        ReasonOption.HostIncreasedPrice,
                        ReasonOption.MoveInWhenHostUnavailable,
                        ReasonOption.LongerOrShorterReservation,
                    )

                    IssueReason.IssueWithSpace -> listOf(
                        ReasonOption.ListingNotAvailable,
                        ReasonOption.InaccurateListing,
                        ReasonOption.NotComfortableWithListing,
                        ReasonOption.NotComfortableWithNeighborhood,
                        ReasonOption.SpaceWontWorkWithItems,
                        ReasonOption.LocationFurtherThanExpected,
                        ReasonOption.NotAsExpected,
                    )

                    IssueReason.IssueWithHost -> listOf(
                        ReasonOption.ListingNotAvailable,
                        ReasonOption.HostDidntRespondQuickly,
                        ReasonOption.NotComfortableWithHost,
                        ReasonOption.HostWontAllowLiveOrWork,
                    )

                    IssueReason.SituationChanged -> listOf(
                        ReasonOption.NoLongerOwnItems,
                        ReasonOption.StoringInOwnSpace,
                        ReasonOption.FoundBetterNeighborStorage,
                        ReasonOption.FoundBetterNonNeighborStorage,
                        ReasonOption.DifferentPaymentMethod,
                        ReasonOption.NeedAdditionalResearch,
                    )

                    else -> null
                }?.shuffled(Random(seed = randomSeed))?.toList()
            }

            else -> {
                null
            }
        }
        // The isSelected flag compares against the stored reasonOption, so a choice kept from
        // another issue is simply shown unselected when it is missing from the new list.
        val reasonOptionOptions = availableOptions?.map { reason ->
            SelectionOption(
                tagObject = reason,
                name = resources.getString(reason.labelResId),
                customTypedAnswer = if (reason.needsExplanation) {
                    // Typing writes explanationInput, which is a mediator source. Each text change
                    // therefore rebuilds the screen, and currentAnswer is refilled from
                    // explanation.
                    CustomTypedAnswer(
                        typeCustomAnswerHint = resources.getString(R.string.explain_your_reason_here),
                        currentAnswer = explanation.value ?: "",
                        onTypeCustomAnswerTextUpdated = { message ->
                            explanationInput.value = message
                        },
                    )
                } else {
                    null
                },
                isSelected = reason == selectedReasonOption,
                onOptionClicked = { viewHolder ->
                    reasonOption.value = viewHolder
                },
            )
        }
        // The title switches on the issue, not the status. SituationChanged asks about the user's
        // situation, and every other issue asks about the problem.
        val reasonQuestion = reasonOptionOptions?.let {
            SelectionQuestion(
                title = when (selectedIssueReason) {
                    IssueReason.SituationChanged -> resources.getString(R.string.what_best_describes_your_situation)
                    else -> resources.getString(R.string.what_best_describes_the_issue)
                },
                desc = resources.getString(R.string.select_an_option),
                optionItems = reasonOptionOptions,
            )
        }

        // The warning depends only on the stored reasonOption, not on whether that reason is in
        // the current list.
        val paymentWarning = when (selectedReasonOption) {
            ReasonOption.DifferentPaymentMethod -> {
                PaymentWarning.Show(
                    clickAction = {
                        viewModelScope.launch {
                            // Setting viewEffects inside the launched coroutine delivers the tab
                            // request once. The URL is built from the path plus the builder's
                            // default parameters.
                            viewEffects.value = ScreenEffect.OpenCustomChromeTab(
                                url = urlBuilder.buildUrl("/trust-contract", urlBuilder.defaultParams)
                            )
                        }
                    }
                )
            }

            else -> {
                PaymentWarning.Hidden
            }
        }
        val moveOutWarning = when (selectedStorageStatus) {
            StorageStatus.StillInSpace -> MoveOutWarning.HiddenMoveOutWarning
            else -> MoveOutWarning.VisibleMoveOutWarning
        }

        // The data field of the Resource can be null, for example when the fee request has not
        // returned. In that case fee is null too and the block stays NoChargeBlock.
        val cancellationFeesResponse = cancellationFees.value?.data
        val fee = cancellationFeesResponse?.amountDollars
        // Unlike the confirm check, this only excludes the placeholder and does not require the
        // reason to be in the current option list.
        val hasReasonOption = selectedReasonOption != null &&
            selectedReasonOption != ReasonOption.LegacyOtherReason
        val cancellationFeeEducationBlock = when {
            // A notice needs response data, an amount and a chosen reason. For example, the reason
            // "prorated" with amountDollars 12.5 gives ProratedChargeBlock with formatCurrency(2,
            // 12.5). Any other reason string falls to NoChargeBlock.
            cancellationFeesResponse != null && hasReasonOption && fee != null ->
                when (cancellationFeesResponse.reason) {
                    "fmd" -> CancellationFeeBlock.FMDChargeBlock(
                        formattedChargeAmount = FormatUtils.formatCurrency(2, fee),
                    )

                    "prorated" -> CancellationFeeBlock.ProratedChargeBlock(
                        formattedChargeAmount = FormatUtils.formatCurrency(2, fee),
                    )

                    else -> {
                        CancellationFeeBlock.NoChargeBlock
                    }
                }

            else -> CancellationFeeBlock.NoChargeBlock
        }

        // Confirm is enabled only when all of these hold: the status is AlreadyMovedOut or
        // NeverMovedIn; a reason from the current option list, other than the LegacyOtherReason
        // placeholder, is chosen; any required explanation is non-blank; and no submit is in
        // flight. The issue is not checked directly, because reason options only appear once an
        // issue is chosen.
        val cancelButtonState = CancelButtonState(
            text = resources.getString(R.string.confirm_cancellation),
            enabled = (selectedStorageStatus == StorageStatus.AlreadyMovedOut ||
                selectedStorageStatus == StorageStatus.NeverMovedIn) &&
                selectedReasonOption != ReasonOption.LegacyOtherReason &&
                availableOptions?.contains(selectedReasonOption) == true &&
                (
                    selectedReasonOption?.needsExplanation?.not() ?: true ||
                        explanation.value.isNullOrBlank().not()
                    ) &&
                submitState.value != SubmitState.Submitting,
            loading = submitState.value == SubmitState.Submitting,
            clickAction = {
                viewModelScope.launch { submit() }
            },
        )

        // The value is read once into a local so the smart cast to Failed can reach message. Any
        // other state gives no error.
        val errorMessage = when (val _submitState = submitState.value) {
            is SubmitState.Failed -> _submitState.message
            else -> null
        }

        // Assigning the value notifies screenState observers with the complete new state.
        screenState.value = ScreenState(
            areYouStillStoringQuestion = areYouStillStoringQuestion,
            issueQuestion = issueQuestion,
            reasonQuestion = reasonQuestion,
            paymentWarning = paymentWarning,
            moveOutWarning = moveOutWarning,
            cancelButtonState = cancelButtonState,
            cancellationFeeEducationBlock = cancellationFeeEducationBlock,
            errorMessage = errorMessage,
        )
    }

    /**
     * This block must stay after the declarations of every source, submitState included. addSource
     * needs each LiveData already created, and buildScreenState reads their values once the
     * mediator becomes active.
     */
    init {
        screenState = MediatorLiveData<ScreenState>().apply {
            addSource(storageStatus) { buildScreenState() }
            addSource(issueReason) { buildScreenState() }
            addSource(reasonOption) { buildScreenState() }
            addSource(explanation) { buildScreenState() }
            addSource(submitState) { buildScreenState() }
            addSource(cancellationFees) { buildScreenState() }
        }
        // The fee request runs once per view model. Whatever Resource it returns is stored, and
        // storing it triggers a rebuild that may show a fee notice.
        viewModelScope.launch {
            cancellationFees.value = reservationRepository
                .getCancellationFees(
                    reservationId = reservationId,
                )
        }
    }

    /**
     * Sends the questionnaire answers as a cancellation request and records the outcome in
     * submitState. Setting submitState drives the button, loading flag and errorMessage through
     * the mediator.
     */
    private suspend fun submit() {
        // NonCancellable lets the cancellation request and the state writes after it run to completion
        // even if viewModelScope is cancelled after the click launched submit().
        withContext(NonCancellable) {
            // Setting this first triggers a rebuild that disables confirm and shows loading, so a
            // second click cannot start another request while this one runs.
            submitState.value = SubmitState.Submitting
            // The movedOutStatus argument is the NeverMovedIn key when that status is chosen, and
            // the AlreadyMovedOut key otherwise. Confirm is only enabled for those two statuses.
            // The issue key, the reason's serverValue and the explanation fall back to empty
            // strings when their LiveData holds null.
            val reservationFeedbackResult = reservationRepository.cancelReservation(
                reservationId = reservationId,
                movedOutStatus = (storageStatus.value as? StorageStatus.NeverMovedIn)?.key ?: StorageStatus.AlreadyMovedOut.key,
                issue = issueReason.value?.key ?: "",
                reason = reasonOption.value?.reason?.serverValue ?: "",
                details = explanation.value ?: "",
            )
            // On Success the state becomes Submitted before CloseScreen is emitted, so the last
            // rebuild no longer shows loading.
            if (reservationFeedbackResult is Success) {
                submitState.value = SubmitState.Submitted
                viewEffects.value = ScreenEffect.CloseScreen
            } else {
                val message = if (reservationFeedbackResult is ErrorResource) {
                    reservationFeedbackResult.message
                } else {
                    // A result that is neither Success nor an error falls back to the generic retry text. That keeps Failed.message
                    // non-null.
                    null
                } ?: resources.getString(R.string.uh_something_went_wrong_on_our_end_please_try_again)
                // Storing Failed triggers a rebuild that shows the message and enables confirm
                // again.
                submitState.value = SubmitState.Failed(message)
            }
        }
    }
}
