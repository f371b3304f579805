/*
 * Drives an account-deletion screen: it first checks user metadata to see whether the account is
 * already flagged for deletion, then fetches the requirements still remaining, and merges
 * everything into a single screen state. Five private LiveData sources feed one MediatorLiveData,
 * and any change in any of them reruns updateUiState, which picks exactly one ScreenState and
 * embeds callbacks that write back into those sources. Submitting a reason calls deleteAccount,
 * logs out on success, and stores the outcome, so the next rebuild shows the marked state.
 * One-shot navigation goes through events rather than state.
 */
package com.gardarel.profile.delete

import analytics.MobileRequirementPageAction
import analytics.MobileRequirementPageLoaded
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.models.UserRoles
import com.gardarel.models.findMetadata
import com.gardarel.neighborutils.NeighborUrlHelper
import com.gardarel.neighborutils.map
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.SessionStore
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.user.AccountDeletionRequirementResponse
import com.gardarel.repositories.network.user.RequirementsRemaining
import com.gardarel.repositories.network.user.UserRepository
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import java.io.IOException
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import logging.Logger
import session.SessionManager

class DeleteAccountViewModel(
    private val userRepository: UserRepository,
    private val sessionManager: SessionManager,
    private val store: SessionStore,
    private val urlHelper: NeighborUrlHelper,
    private val logger: Logger
) : ViewModel() {

    /**
     * Built on first use, when isAccountMarkedForDeletion parses a metadata value.
     */
    private val deletionMetadataAdapter by lazy {
        Moshi.Builder().build().adapter(DeletionMetadataDetail::class.java)
    }

    private val requirements = MutableLiveData<Resource<List<RequirementsRemaining>>>()
    private val selectedReasonKey = MutableLiveData<String?>()
    /**
     * Starts as "" rather than null, but updateUiState treats null, empty and blank alike through
     * isNullOrBlank and the ?: "" fallback.
     */
    private val otherReasonText = MutableLiveData<String?>("")
    /**
     * Stays false until loadPage reads the metadata, so the marked screen is never shown by
     * default.
     */
    private val isMarkedForDeletion = MutableLiveData<Boolean>(false)
    /**
     * Null until the first submit, Loading while deleteAccount runs, then the returned resource;
     * it gates the submit button, the progress flag and the error message.
     */
    private val deletionResult = MutableLiveData<Resource<Any>>()

    private val _uiState = MediatorLiveData<ScreenState>()
    val uiState: LiveData<ScreenState> get() = _uiState

    val events: SingleLiveEvent<ViewEvent> = SingleLiveEvent()

    data class DeleteReason(
        val key: String,
        val readableString: String,
        val requireCustomText: Boolean
    )

    /**
     * The key is what gets sent to deleteAccount; only "other" has requireCustomText set, so only
     * it demands the free-text box.
     */
    private val deleteReasons = listOf(
        DeleteReason(
            "storing_elsewhere",
            "I'm using another platform for storage",
            false
        ),
        DeleteReason(
            "moving_on",
            "I'm no longer interested in Neighbor",
            false
        ),
        DeleteReason(
            "dissatisfied",
            "Neighbor did not meet my expectations",
            false
        ),
        DeleteReason(
            "privacy",
            "I don’t want Neighbor to have my information",
            false
        ),
        DeleteReason(
            "other",
            "Other",
            true
        )
    )

    /**
     * Every source triggers a full rebuild, so the screen is always derived from all five values
     * together, never patched piecemeal.
     */
    init {
        _uiState.addSource(requirements) { updateUiState() }
        _uiState.addSource(selectedReasonKey) { updateUiState() }
        _uiState.addSource(otherReasonText) { updateUiState() }
        _uiState.addSource(deletionResult) { updateUiState() }
        _uiState.addSource(isMarkedForDeletion) { updateUiState() }

        // Set before loading begins so the first rebuild shows the loading screen.
        requirements.value = Loading(null)
        loadPage()
    }

    private fun loadPage() {
        viewModelScope.launch {
            // Awaited before the requirements call starts, so the flag is already set when
            // requirements becomes Success and the first non-loading state uses the correct value.
            isMarkedForDeletion.value = isAccountMarkedForDeletion()

            val viewState = userRepository
                .getRequirements(sessionManager.userId())
                .map(onSuccess = { result: AccountDeletionRequirementResponse ->
                    if (result.requirementsRemaining.isEmpty()) {
                        logger.log(MobileRequirementPageAction)
                    } else {
                        logger.log(MobileRequirementPageLoaded)
                    }
                    result.requirementsRemaining
                })
            requirements.value = viewState
        }
    }

    /**
     * Returns true only if the fetch succeeds, the entry is found, parsing works and should_delete
     * is true; for example, a value of {"should_delete":true} gives true, a null value is parsed
     * as "{}" and gives the default false, and an IOException while parsing also gives false.
     */
    suspend fun isAccountMarkedForDeletion(): Boolean {
        val metadataKey = UserRoles.AccountDeletion

        val metadataResource = userRepository.getUserMetadata(
            userId = sessionManager.userId(),
            metadataKey = metadataKey
        )
        return if (metadataResource is Success) {
            val metadata = metadataResource.data.findMetadata(metadataKey)

            try {
                metadata?.let {
                    // A missing value is parsed as an empty object, which means not marked
                    deletionMetadataAdapter.fromJson(it.value ?: "{}")
                        ?.shouldDelete
                } ?: false
            } catch (e: IOException) {
                false
            }
        } else {
            false
        }
    }

    /**
     * Only a Success result finishes the screen; null, Loading and Failure all dismiss it.
     */
    fun emitDeletionResultEvent() {

        events.value = when (deletionResult.value) {
            is Success -> {
                ViewEvent.FinishEvent
            }

            else -> {
                ViewEvent.DismissEvent
            }
        }
    }

    /**
     * Precedence: loading or null requirements, then failure, then pending requirements, then
     * marked-for-deletion, then the reason form.
     */
    fun updateUiState() {
        val requirementsValue = requirements.value
        if (requirementsValue == null || requirementsValue is Loading) {
            _uiState.value = ScreenState.Loading(
                appbarBackAction = {
                    emitDismiss()
                }
            )
            return
        }

        if (requirementsValue is Failure) {
            _uiState.value = ScreenState.Error(
                requirementsValue.message,
                retryAction = {
                    loadRequirementsAgain()
                },
                appbarBackAction = {
                    emitDismiss()
                }
            )
            return
        }

        // Loading and Failure are already handled, so any other Resource subtype ends up here.
        if (requirementsValue !is Success) throw NoWhenBranchMatchedException()
        // Unmet requirements outrank everything else, so a user with outstanding actions never
        // reaches the reason form.
        if (requirementsValue.data.isNotEmpty()) {
            _uiState.value = ScreenState.PendingRequirementsScreen(
                actions = requirementsValue.data.map { it.description },
                csButtonAction = {
                    events.value = ViewEvent.OpenCustomChromeTab(urlHelper.contactUrl())
                        },
                gotItButtonAction = {
                    emitDismiss()
                },
                appbarBackAction = {
                    emitDismiss()
                }
            )
        } else if (isMarkedForDeletion.value == true || deletionResult.value is Success) {
            // Reached either when the metadata flag was set on load or when this session's
            // deleteAccount call succeeded.
            _uiState.value = ScreenState.MarkedForDeletion(
                doneClickAction = {
                    emitDismiss()
                }
            )
        } else {
            // A null or unknown key leaves nothing selected, which keeps the text box hidden and
            // submit disabled.
            val selectedReason = deleteReasons.find { it.key == selectedReasonKey.value }

            // For example, choosing "other" with the text "  " keeps submit disabled; choosing
            // "moving_on" enables it unless a deletion request is still Loading.
            _uiState.value = ScreenState.DeletionReasonScreen(
                reasons = deleteReasons.map {
                    ScreenState.ReasonOption(
                        reason = it,
                        isSelected = selectedReason == it,
                        onClick = {
                            selectedReasonKey.value = it.key
                        }
                    )
                },
                showCustomTextBox = selectedReason?.requireCustomText ?: false,
                otherReasonText = otherReasonText.value ?: "",
                enableSubmitAccount = selectedReason != null
                                        && (!selectedReason.requireCustomText || !otherReasonText.value.isNullOrBlank())
                                        && deletionResult.value !is Loading,
                errorMessage = (deletionResult.value as? Failure)?.message,
                isDeletionInProgress = deletionResult.value is Loading,
                onOtherReasonUpdated = {
                    otherReasonText.value = it
                },
                onSubmitClickAction = {
                    onDeleteAccountConfirmationClicked()
                },
                onDismissClickAction = {
                    emitDismiss()
                },
                appbarBackAction = {
                    emitDismiss()
                }
            )
        }
    }

    private fun emitDismiss() {
        events.value = ViewEvent.DismissEvent
    }

    /**
     * Reruns the whole load, including the metadata check; requirements is not reset to Loading,
     * so the Error state stays on screen until the new result arrives.
     */
    private fun loadRequirementsAgain() {
        loadPage()
    }

    fun onDeleteAccountConfirmationClicked() {
        viewModelScope.launch {
            // Without a selection the coroutine exits and deletionResult is left untouched.
            val reason: DeleteReason = deleteReasons.find { it.key == selectedReasonKey.value }
                ?: return@launch
            // Setting Loading disables submit and shows progress, which blocks a second tap while
            // the request runs.
            deletionResult.value = Loading(null)
            val customText: String? = if (reason.requireCustomText) otherReasonText.value else null
            // Records whether an admin session or the user themself started the deletion.
            val source: String = if (sessionManager.isAdmin()) "admin_deleted" else "user_profile"
            val accountId = sessionManager.accountId()

            // The user id here comes from store, while the account id from sessionManager is
            // passed as auth0Id.
            val markedForDeletionResource = userRepository.deleteAccount(
                store.userId(),
                reason.key,
                customText,
                source,
                auth0Id = accountId
            )

            // Logout happens before the result is published, so the session has already ended by
            // the time MarkedForDeletion is shown.
            if (markedForDeletionResource is Success) {
                sessionManager.logout()
            }

            deletionResult.value = markedForDeletionResource
        }
    }

    /**
     * Every state carries a back action so the app bar works on every screen.
     */
    sealed class ScreenState(open val appbarBackAction: () -> Unit) {

        data class ReasonOption(
            val reason: DeleteReason,
            val isSelected: Boolean,
            val onClick: () -> Unit
        )

        data class Loading(
            override val appbarBackAction: () -> Unit
        ) : ScreenState(appbarBackAction)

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
        ) : ScreenState(appbarBackAction)

        data class PendingRequirementsScreen(
            val actions: List<String>,
            val csButtonAction: () -> Unit,
            val gotItButtonAction: () -> Unit,
            override val appbarBackAction: () -> Unit
        ) : ScreenState(appbarBackAction)

        /**
         * The done action doubles as the back action, so both simply dismiss the screen.
         */
        data class MarkedForDeletion(
            val doneClickAction: () -> Unit
        ) : ScreenState(doneClickAction)

        data class Error(
            val message: String,
            val retryAction: () -> Unit,
            override val appbarBackAction: () -> Unit
        ) : ScreenState(appbarBackAction)
    }

    /**
     * Delivered once through SingleLiveEvent, so a configuration change does not replay
     * navigation.
     */
    sealed class ViewEvent {
        object DismissEvent : ViewEvent()
        object FinishEvent : ViewEvent()
        data class OpenCustomChromeTab(val url: String) : ViewEvent()
    }

    /**
     * A missing should_delete field defaults to false, matching an unmarked account.
     */
    @JsonClass(generateAdapter = true)
    data class DeletionMetadataDetail(
        @Json(name = "should_delete") val shouldDelete: Boolean? = false
    )
}
