/*
 * Runs a conversation screen's server actions as coroutines in viewModelScope and publishes each
 * outcome through several channels. These actions are approving a reservation, archiving and
 * unarchiving, passing up or pre-approving an inquiry, undoing a pre-approval and requesting a
 * review. Each action writes to its own result LiveData, and the mediator folds all seven into one
 * OperationResourcesBundle. Five of the seven actions also hold an Operation in a tracked set
 * while they run, which is exposed as a StateFlow. Successes post refreshSignal and some emit
 * one-shot OperationEvents, while failures go to the injected ErrorReporter. Every LiveData write
 * uses value, so it relies on the scope's main dispatcher.
 */
package com.gardarel.chat.conversation.home.messages.helpers

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.gardarel.chat.conversation.ErrorReporter
import com.gardarel.models.Listing
import com.gardarel.models.Preapproval
import com.gardarel.models.Reservation
import com.gardarel.models.ReservationStatus
import com.gardarel.models.User
import com.gardarel.neighborutils.ErrorUtils
import com.gardarel.repositories.Failure
import com.gardarel.repositories.GeneralResponse
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.NetworkMessage
import com.gardarel.repositories.network.chat.ChatRepository
import com.gardarel.repositories.network.chat.ConversationsArchiveResponse
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.review.ReviewRepository
import com.gardarel.repositories.network.review.ReviewRequestPromptResponse
import com.gardarel.repositories.network.user.UserRepository

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Handles network operations and state management for conversation actions
 * including booking approvals, reservation processing, and data refresh.
 */
class NetworkOperationHelper @AssistedInject constructor(
    private val chatRepository: ChatRepository,
    private val listingRepository: ListingRepository,
    private val reviewRepository: ReviewRepository,
    private val reservationRepository: ReservationRepository,
    private val userRepository: UserRepository,
    @Assisted private val errorReporter: ErrorReporter
) : ViewModel() {

    // Reservation ids for which a review was requested successfully
    private val _inProgressIdsState = MutableStateFlow(emptySet<Int>())
    /**
     * Read-only view of the ids. Only requestReview adds to it and this class never removes ids,
     * so the set only grows while the helper lives. Requesting the same id twice yields an equal
     * set, which the StateFlow does not re-emit.
     */
    val inProgressIdsFlow = _inProgressIdsState.asStateFlow()

    /**
     * Posted with Unit after successful actions; archiving posts it only when the response has no
     * failures. postValue hands off to the main thread, so several posts before the next dispatch
     * reach observers as one update.
     */
    val refreshSignal = MutableLiveData<Unit>()

    /**
     * Has no replay and no buffer, so emit suspends until current collectors take the event. An
     * event emitted while nothing collects is lost.
     */
    private val mutableEvents = MutableSharedFlow<OperationEvent>()
    val events = mutableEvents.asSharedFlow()

    /**
     * Operations are data classes, so calls with equal arguments share one entry. If passUpInquiry
     * runs twice for message 7, the set holds a single PassUpInquiry(7), and the first call to
     * finish removes it while the second still runs. Archive and unarchive never enter this set.
     */
    private val activeOperations = MutableLiveData<Set<Operation>>(mutableSetOf())

    /**
     * Started eagerly, so it tracks activeOperations even with no collector. It begins at emptySet
     * and carries each set written by addOperation and removeOperation, skipping any value equal
     * to the previous one.
     */
    val anyOperationInProgressState: StateFlow<Set<Operation>> =
        activeOperations.asFlow().stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            emptySet()
        )

    /**
     * Per-action result holders. Pre-approve, pass-up, undo and review requests go to Loading
     * first, while archive, unarchive and approval are reset to null instead and never show
     * Loading.
     */
    val preApproveInquiryResult = MutableLiveData<Resource<Preapproval>>()
    val passUpInquiryResult = MutableLiveData<Resource<NetworkMessage>>()
    val undoPreApprovalResult = MutableLiveData<Resource<Preapproval>>()
    val reviewRequestPromptResult =
        MutableLiveData<Resource<ReviewRequestPromptResponse>>()
    val unarchivalResult = MutableLiveData<Resource<GeneralResponse>>()
    val archivalResult = MutableLiveData<Resource<ConversationsArchiveResponse>>()
    /**
     * Holds only null or a Success. Failures are reported but not stored here, and the holder
     * stays null when the lookups after approval yield no listing or user.
     */
    val approveReservationResult = MutableLiveData<Resource<ReservationApprovalBundle>>()

    /**
     * Decides which holders the mediator watches and which ones count toward
     * anyOperationInProgress. The bundle itself reads each holder by name, so order here does not
     * matter.
     */
    private val operationResources =
        listOf(
            preApproveInquiryResult,
            passUpInquiryResult,
            undoPreApprovalResult,
            unarchivalResult,
            archivalResult,
            reviewRequestPromptResult,
            approveReservationResult
        )

    /**
     * MediatorLiveData observes its sources only while it has an active observer. The bundle stays
     * unset until some holder has a value after observation starts.
     */
    val operationResourcesBundle: MediatorLiveData<OperationResourcesBundle> =
        MediatorLiveData<OperationResourcesBundle>().apply {
            operationResources.forEach { operationResource ->
                addSource(operationResource) {
                    // Rebuilds from every holder's current value, not just the one that changed,
                    // so each bundle is a full snapshot of all seven.
                    value = buildOperationState()
                }
            }
        }

    /**
     * Approves a reservation and updates the UI with success or error state.
     *
     * @param reservationId The ID of the reservation to approve
     * @param transactionId The associated transaction ID
     */
    fun approveReservation(reservationId: Int, transactionId: Int?) {
        // Cancelled when the ViewModel is cleared; the finally block still removes the operation
        // on cancellation.
        viewModelScope.launch {
            val op = Operation.ApproveReservation(reservationId, transactionId)
            activeOperations.addOperation(op)
            // Clears the earlier bundle so a previous approval is not mistaken for this one. It is
            // not set to Loading, so the bundle's anyOperationInProgress stays false during
            // approvals.
            approveReservationResult.value = null
            try {
                // Failure reports the error and leaves the result null; any other non-Success
                // variant is ignored.
                when (val reservationResult = reservationRepository.updateReservationStatus(
                    reservationId,
                    ReservationStatus.DefaultOption,
                    transactionId
                )) {
                    is Failure -> errorReporter(ErrorUtils.fromFailure(reservationResult, null))
                    is Success -> {
                        // The refresh and the event go out before the listing and user lookups, so
                        // the screen may reload before the approval bundle arrives.
                        refreshSignal.postValue(Unit)
                        // Suspends until current collectors receive the event, which delays the
                        // lookups below.
                        mutableEvents.emit(
                            OperationEvent.ReservationApproved(
                                reservationId,
                                transactionId
                            )
                        )
                        val reservation = reservationResult.data
                        // The two lookups run one after the other, not in parallel.
                        val listingResult =
                            listingRepository.getListing(reservation.listingId)
                        val userResult = userRepository.getUser(reservation.userId)
                        val listing = listingResult.dataOrNull()
                        val renter = userResult.dataOrNull()
                        // Both are needed for the bundle. If either is missing, the approval has
                        // still succeeded, but the result stays null and nothing is reported.
                        if (listing != null && renter != null) {
                            approveReservationResult.value = Success(
                                ReservationApprovalBundle(
                                    reservation = reservation,
                                    listing = listing,
                                    renter = renter
                                ),
                                Resource.Source.Default
                            )
                        }
                    }
                    else -> {}
                }
            } finally {
                // Runs after success, failure, exception or cancellation, so a finished approval
                // never stays in the set.
                activeOperations.removeOperation(op)
            }
        }
    }

    /**
     * Archives the conversation with the given id.
     *
     * @param conversationId The ID of the conversation to archive
     */
    fun archiveConversation(conversationId: Int) {
        viewModelScope.launch {
            // Cleared first. No Operation is tracked here, so progress shows only through this
            // holder changing.
            archivalResult.value = null
            // The repository takes a list, so a single-id list is sent.
            val resource = chatRepository.archiveConversations(listOf(conversationId))
            when (resource) {
                is Failure -> errorReporter(ErrorUtils.fromFailure(resource, null))
                is Success -> {
                    // A set flag in the response means archiving failed
                    if (resource.data.hasFailures) {
                        // Reports an error but still stores the Success below, so observers of
                        // archivalResult need to check hasFailures to tell the two cases apart.
                        errorReporter(
                            ErrorUtils.create(
                                6,
                                "Failed to archive conversation",
                                null
                            )
                        )
                    } else {
                        refreshSignal.postValue(Unit)
                    }
                }
                else -> {}
            }
            // Stored for every outcome, after any error report or refresh post.
            archivalResult.value = resource
        }
    }

    /**
     * Passes up the inquiry message in the given conversation.
     */
    fun passUpInquiry(
        conversationId: Int,
        inquiryMessageId: Int
    ) {
        viewModelScope.launch {
            val op = Operation.PassUpInquiry(inquiryMessageId)
            activeOperations.addOperation(op)
            try {
                // Set after the operation is added, so it is already tracked when observers see
                // Loading.
                passUpInquiryResult.value = Loading(null)
                val resource =
                    chatRepository.passUpInquiry(
                        conversationId,
                        inquiryMessageId,
                        true
                    )
                when (resource) {
                    is Failure -> errorReporter(ErrorUtils.fromFailure(resource, null))
                    is Success -> mutableEvents.emit(
                        OperationEvent.PassUpInquiryCompleted(
                            inquiryMessageId
                        )
                    )
                    else -> {}
                }
                // Checked again after the when, so the refresh is posted only once the event emit
                // has returned.
                if (resource is Success) {
                    refreshSignal.postValue(Unit)
                }
                // Replaces Loading with the final Resource. If the call throws, the holder stays
                // at Loading, because only the operation removal sits in finally.
                passUpInquiryResult.value = resource
            } finally {
                activeOperations.removeOperation(op)
            }
        }
    }

    /**
     * Pre-approves the inquiring user for the given listing.
     */
    fun preApproveInquiry(
        inquiringUserId: Int,
        listingId: Int
    ) {
        viewModelScope.launch {
            // Keyed by listing only, so two users pre-approved on the same listing at once share
            // one entry.
            val op = Operation.PreApproveListingInquiry(listingId)
            activeOperations.addOperation(op)
            try {
                preApproveInquiryResult.value = Loading(null)
                val resource =
                    listingRepository.preApproveInquiry(
                        inquiringUserId,
                        listingId
                    )
                when (resource) {
                    is Failure -> errorReporter(ErrorUtils.fromFailure(resource, null))
                    is Success -> refreshSignal.postValue(Unit)
                    else -> {}
                }
                // Stored after the refresh post, so a reload may start before observers see
                // Success.
                preApproveInquiryResult.value = resource
            } finally {
                activeOperations.removeOperation(op)
            }
        }
    }

    /**
     * Requests a review for the given reservation.
     */
    fun requestReview(reservationId: Int) {
        viewModelScope.launch {
            // transactionId keeps its default null, so every request for one reservation maps to
            // the same key.
            val op = Operation.HostReviewRequest(reservationId)
            activeOperations.addOperation(op)
            try {
                reviewRequestPromptResult.value = Loading(null)
                val resource =
                    reviewRepository.requestReview(reservationId)
                when (resource) {
                    is Failure -> errorReporter(ErrorUtils.fromFailure(resource, null))
                    is Success -> {
                        // Runs only on Success. update applies the change atomically against
                        // concurrent writers.
                        _inProgressIdsState.update { current ->
                            current + reservationId
                        }
                        refreshSignal.postValue(Unit)
                    }
                    else -> {}
                }
                reviewRequestPromptResult.value = resource
            } finally {
                activeOperations.removeOperation(op)
            }
        }
    }

    /**
     * Unarchives the conversation with the given id.
     *
     * @param conversationId The ID of the conversation to unarchive
     */
    fun unarchiveConversation(conversationId: Int) {
        viewModelScope.launch {
            // Cleared first and not tracked as an Operation, the same as archiving.
            unarchivalResult.value = null
            // Any Success posts a refresh; no per-item failure flag is checked here.
            val resource = chatRepository.unarchiveConversations(listOf(conversationId))
            when (resource) {
                is Failure -> errorReporter(ErrorUtils.fromFailure(resource, null))
                is Success -> refreshSignal.postValue(Unit)
                else -> {}
            }
            unarchivalResult.value = resource
        }
    }

    /**
     * Undoes a pre-approval for a listing inquiry.
     *
     * @param preapprovalId Preapproval id associated with the pre-approval request message.
     */
    fun undoPreApproval(
        preapprovalId: Int
    ) {
        viewModelScope.launch {
            // Keyed by preapproval id, so a repeated undo for the same id shares one entry.
            val op = Operation.UndoPreapproval(preapprovalId)
            activeOperations.addOperation(op)
            try {
                undoPreApprovalResult.value = Loading(null)
                val resource =
                    listingRepository.undoPreApproval(preapprovalId)
                when (resource) {
                    is Failure -> errorReporter(ErrorUtils.fromFailure(resource, null))
                    is Success -> refreshSignal.postValue(Unit)
                    else -> {}
                }
                // Stored for every returned outcome, after any error report or refresh post.
                undoPreApprovalResult.value = resource
            } finally {
                activeOperations.removeOperation(op)
            }
        }
    }

    /**
     * One-shot notices sent through events: pass-up and approval emit one each, and only on
     * Success.
     */
    sealed class OperationEvent {
        data class PassUpInquiryCompleted(val messageId: Int) : OperationEvent()
        data class ReservationApproved(val reservationId: Int, val transactionId: Int?) : OperationEvent()
    }

    /**
     * Factory for creating NetworkOperationHelper instances with assisted injection.
     */
    @AssistedFactory
    fun interface Factory {
        /**
         * Supplies the errorReporter at creation, while Dagger injects the repositories.
         */
        fun create(errorReporter: ErrorReporter): NetworkOperationHelper
    }

    /**
     * Keys for activeOperations. Equality by fields decides when two calls count as the same
     * running operation.
     */
    sealed class Operation {
        data class ApproveReservation(val reservationId: Int, val transactionId: Int?) : Operation()
        data class HostReviewRequest(val reservationId: Int, val transactionId: Int? = null) : Operation()
        data class PassUpInquiry(val messageId: Int) : Operation()
        data class PreApproveListingInquiry(val listingId: Int) : Operation()
        data class UndoPreapproval(val preapprovalId: Int) : Operation()
    }

    /**
     * Snapshot of all seven holders, where a null field means no result yet or a cleared one.
     */
    data class OperationResourcesBundle(
        val preApproveInquiryOperationResource: Resource<Preapproval>?,
        val passUpInquiryOperationResource: Resource<NetworkMessage>?,
        val undoPreApprovalOperationResource: Resource<Preapproval>?,
        val unarchivalOperationResource: Resource<GeneralResponse>?,
        val archivalOperationResource: Resource<ConversationsArchiveResponse>?,
        val reviewRequestPromptResponse: Resource<ReviewRequestPromptResponse>?,
        val approveReservationOperationResource: Resource<ReservationApprovalBundle>?,
        val anyOperationInProgress: Boolean
    )

    /**
     * Built only when both the listing and the renter lookups after approval return data.
     */
    data class ReservationApprovalBundle(
        val reservation: Reservation,
        val listing: Listing,
        val renter: User
    )

    /**
     * Reads the holders directly and never activeOperations. Approvals therefore appear in the
     * tracked set but never raise anyOperationInProgress.
     */
    private fun buildOperationState(): OperationResourcesBundle {
        return OperationResourcesBundle(
            preApproveInquiryOperationResource = preApproveInquiryResult.value,
            passUpInquiryOperationResource = passUpInquiryResult.value,
            undoPreApprovalOperationResource = undoPreApprovalResult.value,
            unarchivalOperationResource = unarchivalResult.value,
            archivalOperationResource = archivalResult.value,
            reviewRequestPromptResponse = reviewRequestPromptResult.value,
            approveReservationOperationResource = approveReservationResult.value,
            anyOperationInProgress = operationResources.any {
                // True while at least one holder is Loading, for example while passUpInquiry waits
                // on the server.
                it.value is Loading<*>
            }
        )
    }
}

/**
 * Builds a new set rather than mutating one, so LiveData gets a distinct instance and orEmpty
 * covers a null value. Writing through value requires the main thread, which viewModelScope
 * supplies.
 */
private fun MutableLiveData<Set<NetworkOperationHelper.Operation>>.addOperation(
    operation: NetworkOperationHelper.Operation
) {
    value = value.orEmpty() + operation
}

private fun MutableLiveData<Set<NetworkOperationHelper.Operation>>.removeOperation(
    operation: NetworkOperationHelper.Operation
) {
    // Removes by equality, so removing an absent operation leaves an equal set that the StateFlow
    // does not re-emit.
    value = value.orEmpty() - operation
}
