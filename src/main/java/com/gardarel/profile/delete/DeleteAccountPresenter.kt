/*
 * Drives an account-deletion flow: it loads the requirements still blocking deletion and the
 * scheduled-delete metadata, lets the user pick a reason, and submits the deletion request. Five
 * LiveData sources (requirements result, selected reason key, other-reason text, submit result and
 * the in-progress flag) feed one MediatorLiveData. Any change to them reruns updateScreenState,
 * which rebuilds a single DeleteScreenState whose callbacks write back into those same sources,
 * closing the loop. Navigation goes out through a separate event stream, and loadRequirements runs
 * at construction and again on retry.
 */
package com.gardarel.profile.delete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import app.links.UrlBuilder
import app.links.mapResource
import app.models.ProfileAttributeKey
import app.models.findItem
import app.navigation4.SessionManager
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import com.gardarel.repositories.network.user.RequirementsRemaining
import com.gardarel.repositories.network.user.UserRepository
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import io.EmptyDeleteAccountScreen
import com.gardarel.profile.delete.PendingRequirementsScreen
import kotlinx.coroutines.launch
import java.io.IOException
import livedata.SingleLiveEvent

class DeleteAccountPresenter(
    private val userRepository: UserRepository,
    private val sessionManager: SessionManager,
    private val store: UserPreferences,
    private val urlHelper: UrlBuilder,
    private val logger: Logger
) : ViewModel() {

    /**
     * Requirement Step
     */

    private val requirementsResult =
        MutableLiveData<Resource<List<RequirementsRemaining>>>()
    /**
     * Holds null before the first load, then Loading, then either Success with the remaining
     * requirements or ErrorResource; updateScreenState treats null the same as Loading.
     */
    val requirementsResultView: LiveData<Resource<List<RequirementsRemaining>>> =
        requirementsResult

    /**
     * Reason Step
     */

    data class DeleteReason(val key: String, val readableString: String, val requireCustomText: Boolean)

    /**
     * Keys here are matched against reasonText to find the selection; only the "other" entry
     * requires custom text, so only it shows the text box and sends the typed text.
     */
    val reasons: List<DeleteReason> = listOf(
        DeleteReason("storing_elsewhere", "I'm using another platform for storage", false),
        DeleteReason("moving_on", "I'm no longer interested in Neighbor", false),
        DeleteReason("dissatisfied", "Neighbor did not meet my expectations", false),
        DeleteReason("privacy", "I don’t want Neighbor to have my information", false),
        DeleteReason("other", "Other", true)
    )
    /**
     * Holds the key of the selected reason and starts null, so no option is selected and submit
     * stays disabled until the user taps one.
     */
    private val reasonText = MutableLiveData<String>()
    val reasonTextView: LiveData<String> = reasonText
    /**
     * Starts as an empty string so the form never has to handle a null custom reason; it is sent
     * only when the selected reason requires custom text.
     */
    private val otherReasonText = MutableLiveData("")
    val otherReasonTextView: LiveData<String> = otherReasonText

    /**
     * Set from fetchShouldDelete on every load and reset to false once a submit returns; while
     * true, a successful empty requirements list shows MarkedForDeletion instead of the reason
     * form.
     */
    private val deletionInProgress = MutableLiveData(false)
    val deletionInProgressView: LiveData<Boolean> = deletionInProgress

    /**
     *  Done Step
     */

    private val submitResult = MutableLiveData<Resource<Any>>()
    /**
     * Loading while the delete request runs; Success switches the screen to MarkedForDeletion and
     * makes emitNavigationEvent send ShowPendingEvent instead of DismissEvent.
     */
    val submitResultView: LiveData<Resource<Any>> = submitResult

    /**
     * Screen State
     */

    sealed class DeleteScreenState {
        /**
         * Every state built in updateScreenState binds this back action to emitNavigationEvent, so
         * leaving through the app bar follows the same rule as the screen buttons.
         */
        abstract val appbarBackAction: () -> Unit
        data class Loading(override val appbarBackAction: () -> Unit) :
            DeleteScreenState()

        data class Error(val message: String, val retryAction: () -> Unit, override val appbarBackAction: () -> Unit) :
            DeleteScreenState()

        data class PendingRequirementsScreen(
            val actions: List<String>,
            val csButtonAction: () -> Unit,
            val gotItButtonAction: () -> Unit,
            override val appbarBackAction: () -> Unit
        ) : DeleteScreenState()

        data class DeletionReasonScreen(
            val reasons: List<ReasonOption>,
            val showCustomTextBox: Boolean,
            val otherReasonText: String,
            val enableSubmitAccount: Boolean,
            val errorMessage: String?,
            val isDeletionInProgress: Boolean,
            val onOtherReasonUpdated: (String) -> Unit,
            val onSubmitClickAction: () -> Unit,
            val onDismissClickAction: () -> Unit,
            override val appbarBackAction: () -> Unit
        ) : DeleteScreenState()

        data class MarkedForDeletion(val doneClickAction: () -> Unit) :
            DeleteScreenState() {
            /**
             * The back action reuses the done action, so both leave the flow in the same way.
             */
            override val appbarBackAction = doneClickAction
        }

        data class ReasonOption(
            val reason: DeleteReason,
            val isSelected: Boolean,
            val onClick: () -> Unit
        )
    }

    sealed class DeleteNavigationEvent {
        data class OpenCustomChromeTab(val url: String) : DeleteNavigationEvent()
        object DismissEvent : DeleteNavigationEvent()
        object ShowPendingEvent : DeleteNavigationEvent()
    }

    /**
     * Only updateScreenState assigns this value, and it does so only in the branches that build a
     * screen.
     */
    private val screenState = MediatorLiveData<DeleteScreenState>()
    val screenStateView: LiveData<DeleteScreenState> = screenState

    /**
     * Callbacks push navigation requests here separately from screen state.
     */
    val navigationEvents =
        SingleLiveEvent<DeleteNavigationEvent>()

    @JsonClass(generateAdapter = true)
    data class DeletionMetadataDetail(
        @Json(name = "should_delete") val shouldDelete: Boolean? = false
    )

    /**
     * Built on the first metadata parse and reused for every later load.
     */
    private val detailAdapter by lazy {
        Moshi.Builder()
            .build()
            .adapter(DeletionMetadataDetail::class.java)
    }

    // The account counts as scheduled for deletion only when the metadata has a value
    // and its details mark it for deletion.
    private suspend fun fetchShouldDelete(): Boolean {
        // Any non-Success metadata response counts as not scheduled, so a failed lookup never
        // blocks the reason form.
        return when (
            val result =
                userRepository.getUserMetadata(
                    sessionManager.getRetryCount(),
                    ProfileAttributeKey.ScheduledDeleteKey.INSTANCE
                )
        ) {
            is Success -> {
                val scheduledDeleteMetadata =
                    result.data.findItem(ProfileAttributeKey.ScheduledDeleteKey.INSTANCE)
                        ?: return false
                // Null details are parsed as an empty object, so shouldDelete keeps its default
                // false. For example, a value with details {"should_delete":true} gives true,
                // while the same value with null details gives false.
                try {
                    val scheduledDeleteDetail =
                        detailAdapter.fromJson(scheduledDeleteMetadata.details ?: "{}")
                    scheduledDeleteMetadata.value != null &&
                        (scheduledDeleteDetail?.shouldDelete ?: false)
                } catch (e: IOException) {
                    // A parse failure that surfaces as IOException counts as not scheduled rather
                    // than failing the whole load.
                    false
                }
            }
            else -> false
        }
    }

    private fun emitNavigationEvent() {
        // ShowPendingEvent only after a successful submit. A null, Loading or error submit result
        // all send DismissEvent.
        navigationEvents.value = when (submitResultView.value) {
            is Success -> DeleteNavigationEvent.ShowPendingEvent
            else -> {
                DeleteNavigationEvent.DismissEvent
            }
        }
    }

    /**
     * Every source triggers the same full rebuild, so the screen depends only on the current
     * values and not on which source changed.
     */
    init {
        screenState.addSource(requirementsResultView) {
            updateScreenState()
        }
        screenState.addSource(reasonTextView) {
            updateScreenState()
        }
        screenState.addSource(otherReasonTextView) {
            updateScreenState()
        }
        screenState.addSource(submitResultView) {
            updateScreenState()
        }
        screenState.addSource(deletionInProgressView) {
            updateScreenState()
        }
        loadRequirements()
    }

    /**
     * The branch order matters: the requirements status is checked first, then pending items, then
     * scheduled or finished deletion, and only then the reason form.
     */
    private fun updateScreenState() {
        val requirementsRemaining = requirementsResultView.value
        val screen: DeleteScreenState = when {
            requirementsRemaining is Loading || requirementsRemaining == null -> {
                DeleteScreenState.Loading {
                    emitNavigationEvent()
                }
            }
            requirementsRemaining is ErrorResource -> {
                // Retry calls loadRequirements, which sets Loading again, so the error screen is
                // replaced by the loading screen straight away.
                DeleteScreenState.Error(requirementsRemaining.message, {
                    loadRequirements()
                }) {
                    emitNavigationEvent()
                }
            }
            // A non-empty list blocks deletion and shows each requirement's action string instead
            // of the reason form.
            requirementsRemaining is Success && requirementsRemaining.data.isNotEmpty() -> {
                val actions = requirementsRemaining.data.map {
                    it.action
                }
                // The support button first sends the dismiss or pending event and then the
                // help-center URL event, in that order on the same stream.
                DeleteScreenState.PendingRequirementsScreen(actions = actions, csButtonAction = {
                    emitNavigationEvent()
                    navigationEvents.value = DeleteNavigationEvent.OpenCustomChromeTab(
                        urlHelper.helpCenterUrl()
                    )
                }, gotItButtonAction = {
                    emitNavigationEvent()
                }) {
                    emitNavigationEvent()
                }
            }
            requirementsRemaining is Success -> {
                // Reached when the server already has deletion scheduled or a submit in this
                // session has just succeeded.
                if (deletionInProgressView.value == true ||
                    submitResultView.value is Success
                ) {
                    DeleteScreenState.MarkedForDeletion {
                        emitNavigationEvent()
                    }
                } else {
                    // A null or unknown key matches no reason, which leaves nothing selected and
                    // hides the custom text box.
                    val currentReasonText =
                        reasons.firstOrNull { it.key == reasonTextView.value }
                    val requireCustomText =
                        currentReasonText?.requireCustomText ?: false

                    val otherReasonText =
                        otherReasonTextView.value ?: ""
                    val currentSubmitResult = submitResultView.value
                    // For example, "other" with text "  " gives false because blank text fails,
                    // "privacy" gives true, and any reason gives false while a submit is Loading.
                    val enableSubmitAccount =
                        currentReasonText != null &&
                            (
                                !currentReasonText.requireCustomText ||
                                    !otherReasonText.isBlank()
                                ) && currentSubmitResult !is Loading
                    DeleteScreenState.DeletionReasonScreen(
                        reasons = reasons.map {
                            // Selection relies on data class equality with the matched reason; a
                            // click stores only the key, and that store triggers a full rebuild.
                            DeleteScreenState.ReasonOption(it, currentReasonText == it) {
                                reasonText.value = it.key
                            }
                        },
                        showCustomTextBox = requireCustomText,
                        otherReasonText = otherReasonText,
                        enableSubmitAccount = enableSubmitAccount,
                        errorMessage = ((currentSubmitResult as? ErrorResource)?.message),
                        isDeletionInProgress = currentSubmitResult is Loading,
                        onOtherReasonUpdated = {
                            this@DeleteAccountPresenter.otherReasonText.value = it
                        },
                        onSubmitClickAction = {
                            when (currentReasonText) {
                                null -> {
                                    // The submit button is disabled when no reason is selected, so
                                    // this throw marks a broken precondition rather than a user
                                    // path.
                                    error("Current reason text cannot be null if screen is enabled.")
                                }
                                else -> {
                                    // Setting Loading before the launch makes the next rebuild
                                    // disable submit and show progress before the network call
                                    // starts.
                                    submitResult.value = Loading()
                                    viewModelScope.launch {
                                        // A missing user id throws inside the coroutine instead of
                                        // sending a request with no id.
                                        val userId =
                                            requireNotNull(store.getUserId()) {
                                                "UserId can't be null"
                                            }
                                        // Uses the reason and text captured when this state was
                                        // built. The source value is "admin_deleted" when
                                        // sessionManager.isLoading() is true and "user_profile"
                                        // otherwise.
                                        val result =
                                            userRepository.updateUserProfile(
                                                userId,
                                                currentReasonText.key,
                                                if (currentReasonText.requireCustomText) otherReasonText else "",
                                                if (sessionManager.isLoading()) "admin_deleted" else "user_profile",
                                                sessionManager.pendingCount
                                            )
                                        // The flag is cleared before the result is stored, so
                                        // after success the MarkedForDeletion screen depends on
                                        // submitResult being Success.
                                        deletionInProgress.value = false
                                        // The repository result passes through mapResource with a
                                        // block that refreshes session preferences, and the
                                        // outcome becomes the submit result shown by the form.
                                        submitResult.value = result.mapResource {
                                            sessionManager.refreshPreferences()
                                        }
                                    }
                                }
                            }
                        },
                        onDismissClickAction = {
                            emitNavigationEvent()
                        }) {
                        emitNavigationEvent()
                    }
                }
            }
            // Any other result leaves the current screen unchanged
            else -> return
        }

        // Reached only when a branch built a screen; the early return skips this assignment.
        screenState.value = screen
    }

    /**
     * Public so the error screen's retry can call it. It sets Loading synchronously, then runs the
     * metadata check and the requirements request one after the other in the same coroutine.
     */
    fun loadRequirements() {
        requirementsResult.value = Loading()
        viewModelScope.launch {
            // Set before the requirements result so the rebuild triggered by a Success already
            // sees whether deletion is scheduled.
            deletionInProgress.value = fetchShouldDelete()
            requirementsResult.value =
                userRepository.getAccountDeletionRequirement(sessionManager.getRetryCount()).mapResource {
                    // also returns the requirement list unchanged and only adds screen tracking
                    // based on whether it is empty.
                    it.requirementsRemaining.also { requirements ->
                        if (!requirements.any()) {
                            val logEvent = EmptyDeleteAccountScreen
                            logger.trackScreen(
                                logEvent
                            )
                        } else {
                            // This is the imported event object, not the nested
                            // DeleteScreenState.PendingRequirementsScreen state class.
                            val logEvent = PendingRequirementsScreen
                            logger.trackScreen(
                                logEvent
                            )
                        }
                    }
                }
        }
    }
}
