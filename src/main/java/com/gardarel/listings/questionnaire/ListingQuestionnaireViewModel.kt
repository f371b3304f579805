/*
 * Holds the state of a listing questionnaire: the local draft, the user and the listing variations
 * live in LiveData, and two MediatorLiveData values rebuild the data bundle and the toolbar state
 * whenever those inputs change, producing nothing until isReady is true. The flowType picks a
 * QuestionnaireStep, which decides whether back navigation, the progress bar and the remote-config
 * experiment apply, and so which flow object resolves navigation requests. saveDraft creates the
 * draft through the repository and stores a snapshot built from the result in localDraft2.
 * syncDraftChanges needs that snapshot's id and diffs the local draft against it. Results for the
 * screen go out through single-use events such as locationSelectState and finishDataSetup.
 */
package com.gardarel.listings.questionnaire

import app.analytics.Logger
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.js.R
import com.gardarel.models.ListingVariation
import com.gardarel.models.User
import com.gardarel.repositories.network.listing.LQDataBundle
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.user.UserRepository
import livedata.SingleLiveEvent
import io.Screen
import kotlinx.coroutines.launch
import app.dialog.ExitConfirmationData
import app.dialog.LQSyncBundle
import app.dialog.ListingDraftSyncer
import app.dialog.toDraftAndMetadataGroup
import app.dialog.toListingState
import app.listing.repository.LQState
import app.models.ListingFormState
import app.remoteconfig.LcfProgressArm
import com.gardarel.models.ListingStatus
import io.EditListingGroup
import com.gardarel.listings.questionnaire.ToolbarState as ToolbarStateData
import com.jalrador.sdk2.inquiry.InquiryResponse
import app.remoteconfig.RemoteConfigRepository
import app.review.ErrorResource
import app.review.Resource
import app.review.Success
import app.review.UserPreferences

class ListingQuestionnaireViewModel(
    val resources: Resources,
    val listingRepository: ListingRepository,
    val userRepository: UserRepository,
    reservationRepository: ReservationRepository,
    val flowType: Int,
    val listingId: String?,
    val analyticsLogger: Logger,
    val remoteConfigRepository: RemoteConfigRepository,
    val offersEligibilityCalculator: ListingFormState,
    val listingValidators: UserPreferences,
    val listingDraftSyncManager: ListingDraftSyncer
) : ViewModel() {

    /**
     * Snapshot of the draft as the repository last returned it, set by saveDraft and by each
     * successful sync. syncDraftChanges reads the draft id from it and diffs the local draft
     * against it, so it stays null, and syncing fails, until a draft has been created.
     */
    var localDraft2: LQState? = null
    /**
     * Baseline for updateUserProfile: the profile is only sent when user.value differs from it,
     * and it is replaced by the updated user after a successful send.
     */
    var lastUser: User? = null
    /**
     * Set by the current screen when it handles back itself; null leaves back to the default.
     */
    var canExit: (() -> Boolean)? = null
    /**
     * Gate for buildDataBundle and refreshUiState; while false, neither dataBundle nor uiState
     * gets a value.
     */
    var isReady: Boolean = false
    /**
     * Required for a data bundle. Where it is null, refreshUiState and onNextClicked use
     * user.value in its place.
     */
    var editingUser: User? = null
    /**
     * Plain fields, not LiveData: changing them does not rebuild dataBundle, they are only read on
     * the next rebuild, and null is passed on as an empty list.
     */
    var variations: List<ListingVariation>? = null
    var addonVariations: List<ListingVariation>? = null

    // Flow definitions
    val flow2Screens = DefaultQuestionnaireFlow(offersEligibilityCalculator)
    /**
     * Resolves navigation when isPrimaryFlowLazy is true. It also supplies the question state for
     * the toolbar and the remaining-step count in the primary flow.
     */
    val pricingCalculator = LQNavigationCoordinatorV2(resources, offersEligibilityCalculator)

    // UI events
    val reminderEvents = SingleLiveEvent<String>()
    val currentScreen = MutableLiveData<LQScreen?>(LQScreen.InitialLoadingScreen)

    /**
     * Built by reflection over the direct sealed subclasses, so each one must be an object
     * declaration; a class subclass has no objectInstance and the cast throws.
     */
    val screens: List<LQScreen> = LQScreen::class.sealedSubclasses
        .map { it.objectInstance as LQScreen }

    val exitClick = SingleLiveEvent<Boolean>()
    val closeClicked = SingleLiveEvent<Unit>()
    val localDraftLiveData = MutableLiveData<LQState?>()
    val localDraft: LiveData<LQState?> = localDraftLiveData
    val userLiveData = MutableLiveData<User?>()
    val user: LiveData<User?> = userLiveData
    val variationsLiveData = MutableLiveData<List<ListingVariation>?>()
    val listingVariations: LiveData<List<ListingVariation>?> = variationsLiveData
    /**
     * Not a source of dataBundle, so a new photo list only reaches the bundle when the draft, user
     * or variations next change.
     */
    val photoUrls = MutableLiveData<List<String>?>(emptyList())
    val uploadingState = MutableLiveData<Boolean?>()
    val uploading: LiveData<Boolean?> = uploadingState
    val busyState = MutableLiveData<Boolean?>(false)
    val goBack = SingleLiveEvent<Boolean?>()
    val goHome = SingleLiveEvent<Boolean?>()
    val submitListingFailure = SingleLiveEvent<String?>()
    val showFinishedDialog = SingleLiveEvent<Boolean?>()
    /**
     * Posted by onNextClicked with the remaining-step message and a callback that saves the draft.
     */
    val locationSelectState = SingleLiveEvent<ExitConfirmationData?>()
    val showErrorMessage = SingleLiveEvent<Boolean?>()
    val showErrorDialog = SingleLiveEvent<LQState?>()
    val finishEvent = SingleLiveEvent<Boolean?>()
    /**
     * Posted by onSaveAndExitClicked in the tertiary flow with the variations to keep.
     */
    val finishDataSetup = SingleLiveEvent<ExitEvent>()
    val unsavedChangesEvents = SingleLiveEvent<Boolean>()
    val reviewPromptEvents = SingleLiveEvent<Boolean>()

    // Rebuilt whenever the draft, the user or the variations change
    val dataBundle = MediatorLiveData<LQDataBundle>().apply {
        // One shared observer for all three sources. A null bundle, because the view model is not
        // ready or data is missing, is not posted, so observers keep the last complete bundle. As
        // with any MediatorLiveData, sources are only observed while dataBundle itself has active
        // observers.
        for (source in listOf<LiveData<*>>(localDraft, user, listingVariations)) {
            addSource(source, Observer<Any?> {
                val bundle = buildDataBundle()
                if (bundle != null) {
                    value = bundle
                }
            })
        }
    }

    /**
     * Per-screen override of the progress toolbar. A screen with no entry uses its own
     * showProgressToolbar.
     */
    val mediaToolbarState = MutableLiveData<Map<LQScreen, ToolbarState>>(emptyMap())

    /**
     * Evaluated once, on first access, after construction has set currentFlow. Outside
     * final-screen flows it records the selected experiment arm as a user property and is true
     * unless the arm is LcfNoShowArm. In final-screen flows it is false without reading remote
     * config.
     */
    val isPrimaryFlowLazy: Lazy<Boolean> = lazy {
        if (!currentFlow.isFinalScreen()) {
            val selectedFlag = remoteConfigRepository.coreFeature
            val arm = selectedFlag.getSelectedArm()
            analyticsLogger.setUserProperty(selectedFlag.experimentName, arm.readableName)
            arm != LcfProgressArm.LcfNoShowArm
        } else {
            false
        }
    }

    val photoPickResult = MutableLiveData<PhotoPickResult?>()
    /**
     * Written only by handleFormRequest, and only with a non-null navigation.
     */
    val nextStep = MutableLiveData<LQNavigation.NavData?>()

    /**
     * Any unknown flowType falls back to the skipped (fresh start) step.
     */
    val currentFlow: QuestionnaireStep = when (flowType) {
        0 -> QuestionnaireStep.SkippedStep.instance
        1 -> QuestionnaireStep.PrimaryStep.instance
        2 -> QuestionnaireStep.SecondaryStep.instance
        3 -> QuestionnaireStep.TertiaryStep.instance
        else -> QuestionnaireStep.SkippedStep.instance
    }

    /**
     * Both are fixed at construction, since currentFlow never changes.
     */
    val showBackNavigation: Boolean = !currentFlow.isFinalScreen()
    val showProgressBar: Boolean = !currentFlow.isFinalScreen()
    val isNextButtonEnabled = MutableLiveData<Boolean>(false)

    /**
     * Picks the flow object handleFormRequest uses. It depends on isPrimaryFlowLazy, so reading it
     * also triggers the experiment logging.
     */
    val activeFlow: Lazy<QuestionnaireFlow> = lazy {
        if (isPrimaryFlowLazy.value) pricingCalculator else flow2Screens
    }

    /**
     * Set only by handleInquiryResult, and only for completed inquiries.
     */
    val inquiryComplete = SingleLiveEvent<InquiryResponse.Complete>()

    /** Set by the review step while it shows: whether it is submitting the listing. */
    var isSubmittingCheck: (() -> Boolean)? = null

    /** The draft as the review step shows it. */
    val submitResults: LiveData<LQState?> get() = localDraft

    /** Set once the review step sees its draft pending review. */
    val requestResults = MutableLiveData<Unit?>()

    /**
     * Each source only triggers refreshUiState, which assigns uiState.value itself; a change to
     * any of the four rebuilds the whole toolbar state.
     */
    val uiState = MediatorLiveData<ToolbarStateData?>().apply {
        addSource(localDraft) { refreshUiState() }
        addSource(user) { refreshUiState() }
        addSource(currentScreen) { refreshUiState() }
        addSource(mediaToolbarState) { refreshUiState() }
    }

    /**
     * Creates the draft through the repository, then fetches its metadata. It merges the local
     * form's metadata items ahead of the fetched ones and builds the snapshot in localDraft2 from
     * them. If creation fails or returns no id, it returns silently. If the metadata fetch fails,
     * the created draft is not reflected locally: no snapshot, no reminder and no id on the local
     * draft.
     */
    suspend fun saveDraft() {
        val draft = localDraft.value ?: return
        val createMap = draft.toDraftAndMetadataGroup()
        val listingState3 = createMap.first
        val formState = createMap.second
        val result3 = listingRepository.createDraft(listingState3)
        val listingId = result3.data?.id?.toInt()
        if (result3 !is Success || listingId == null) return
        val metaDataGroups = listingRepository.getListingMetadata(listingId, false)
        if (metaDataGroups is Success) {
            val metaData = formState.toMetadataItems(listingId).toMutableList()
            metaData.addAll(metaDataGroups.data)
            val createdDraft = result3.data
            // Passes null and an empty map where syncDraftChanges passes the local spotTypes and
            // photoShapes, so the first snapshot never carries them.
            val createmap2 = toListingState(
                createdDraft,
                metaData,
                draft.elevateHostStandards,
                draft.meltaFenRange,
                draft.userQMIEligible,
                null,
                draft.referralV3Eligible,
                emptyMap()
            )
            // For example, a snapshot id of 42 gives the key reminderNotificationFor42; a null id
            // gives reminderNotificationFor0.
            reminderEvents.value = "reminderNotificationFor${createmap2.id ?: 0L}"
            localDraft2 = createmap2
            // Only id, publishable and status are taken from the created draft. Everything else in
            // the local form is kept.
            localDraftLiveData.value = localDraft.value?.copy(
                id = listingId.toLong(),
                publishable = createdDraft.publishable,
                status = createdDraft.status
            )
        }
    }

    /**
     * Returns an ErrorResource without calling the syncer when there is no snapshot id, no local
     * draft, or the draft equals the snapshot. Otherwise it tells the syncer which parts changed,
     * and on success it folds the returned server fields back into the local draft. A failed
     * result is returned with no state changed.
     */
    suspend fun syncDraftChanges(): Resource<LQSyncBundle> {
        val draftId = localDraft2?.id
        val draft = localDraft.value
        if (draft == null || draft == localDraft2 || draftId == null) {
            return ErrorResource("Missing draftId or localLQState")
        }
        val ld = localDraft2
        // A null local photo list counts as unchanged; the same holds for spotTypes on the next
        // line.
        val photosChanged = ld?.photos != draft.photos && draft.photos != null
        val miFlagsChanged = localDraft2?.spotTypes != draft.spotTypes && draft.spotTypes != null
        val previousTypes = localDraft2?.disallowedVehicleTypes?.map { it.key }
        // Compared as sets of keys, so order and duplicates do not count: keys A, B against B, A
        // is no change.
        val typesChanged =
            (previousTypes ?: emptyList()).toSet() != draft.disallowedVehicleTypes.map { it.key }.toSet()
        val result = listingDraftSyncManager.syncDraft(
            draft,
            photosChanged,
            miFlagsChanged,
            typesChanged
        )
        if (result is Success) {
            val success = result.data
            // Server-derived fields come from the sync result. userQMIEligible, spotTypes,
            // referralV3Eligible and photoShapes are kept from the local draft.
            val createMap = toListingState(
                success.draft,
                success.listingMetadataItems,
                success.elevateHostStandard,
                success.meltaFenRange,
                draft.userQMIEligible,
                draft.spotTypes,
                draft.referralV3Eligible,
                draft.photoShapes
            )
            // The snapshot is replaced before the comparison below, so the next sync diffs against
            // the newly returned state even when nothing is posted.
            localDraft2 = createMap
            val status = createMap.status
            val publishable = createMap.publishable
            val elevateHostStandard = createMap.elevateHostStandards
            val meltaFenRange = createMap.meltaFenRange
            // Posting an unchanged draft would still rebuild dataBundle and uiState, so it stops
            // here when the four returned fields already match.
            if (localDraft.value?.status == status &&
                localDraft.value?.publishable == publishable &&
                localDraft.value?.elevateHostStandards == elevateHostStandard &&
                localDraft.value?.meltaFenRange == meltaFenRange
            ) {
                return result
            }
            // Copies localDraft.value as it is now, which may hold edits made while syncDraft was
            // suspended, not the draft captured at the start.
            localDraftLiveData.value = localDraft.value?.copy(
                publishable = publishable,
                status = status,
                elevateHostStandards = elevateHostStandard,
                meltaFenRange = meltaFenRange,
                disallowedVehicleTypes = if (localDraft.value?.disallowedVehicleTypes == draft.disallowedVehicleTypes) {
                    // The returned vehicle types are taken only if the local list has not changed
                    // since the sync began; otherwise the newer local edits are kept.
                    createMap.disallowedVehicleTypes
                } else {
                    localDraft.value?.disallowedVehicleTypes ?: createMap.disallowedVehicleTypes
                }
            )
        }
        return result
    }

    /**
     * Returns true when there is nothing to send: no baseline, no user, or no change from the
     * baseline. Null bio, work and school are sent as empty strings. On success the baseline and
     * userLiveData both take the returned user; on failure it returns false and changes nothing.
     */
    suspend fun updateUserProfile(): Boolean {
        val savedUser = lastUser
        val currentUser = user.value
        if (savedUser == null || currentUser == null || currentUser == savedUser) {
            return true
        }
        val result =
            userRepository.updateUserBio(currentUser.bio ?: "", currentUser.work ?: "", currentUser.school ?: "")
        if (result is Success) {
            val updatedUser = result.data
            lastUser = updatedUser
            userLiveData.value = updatedUser!!
            return true
        }
        return false
    }

    fun showMapToolbarFor(lqScreen: LQScreen.VehicleMapScreen) {
        val map = mediaToolbarState.value ?: emptyMap()
        // A new map is posted rather than the old one mutated, so the assignment hands observers a
        // fresh value and uiState recomputes.
        val myMap = map.toMutableMap()
        myMap[lqScreen] = ToolbarState.Hidden
        mediaToolbarState.value = myMap
    }

    /**
     * Returns null unless the screen, the draft and the user are all present and the screen has an
     * analytics screen. Otherwise it rebuilds the screen with the listing id appended to its
     * properties, for example listingId to "42" for id 42.
     */
    fun buildAnalyticsScreen(lQScreen: LQScreen?): Screen? {
        val ld = localDraftLiveData.value
        val ud = userLiveData.value
        if (lQScreen != null && ld != null && ud != null) {
            var analyticsScreen = lQScreen.analyticsScreen
            if (analyticsScreen != null) {
                // The listing id is added to the screen's properties when there is one. In edit
                // flows the screen is logged under EditListingGroup, keeping its name and
                // properties.
                val properties = analyticsScreen.properties + listOfNotNull(ld.id?.let { "listingId" to it.toString() })
                analyticsScreen = Screen(
                    analyticsScreen.screenName,
                    if (currentFlow.isFinalScreen()) EditListingGroup.instance else analyticsScreen.screenGroup,
                    *properties.toList().toTypedArray()
                )
                return analyticsScreen
            }
        }
        return null
    }

    /**
     * True only in final-screen flows when the current screen's analytics name equals the
     * listingId passed to the constructor. refreshUiState uses it to choose the close icon.
     */
    fun isCurrentListingScreen(): Boolean =
        currentFlow.isFinalScreen() && (currentScreen.value?.analyticsScreen?.screenName == listingId)

    fun handleFormRequest(request: LQNavigation.NavRequest) {
        // The active flow resolves the request from the current draft, user and editingUser.
        val navigate =
            activeFlow.value.resolveNavigation(request, localDraft.value, user.value, editingUser)
        if (navigate != null) {
            nextStep.value = navigate
        }
    }

    fun updateLocation(latitude: Double?, longitude: Double?) {
        val ld = localDraft.value
        // Does nothing when both coordinates are unchanged. Otherwise it writes them to the draft
        // and to every listing variation.
        if (ld?.latitude != latitude || ld?.longitude != longitude) {
            localDraftLiveData.value =
                localDraft.value?.copy(latitude = latitude, longitude = longitude)

            updateVariations { variation: ListingVariation ->
                variation.copy(latitude = latitude, longitude = longitude)
            }
        }
    }

    /**
     * Three branches. Final-screen flows sync the draft and then the profile in one coroutine,
     * ignoring both results. Unpublished drafts get an exit confirmation showing how many steps
     * remain, and the draft is only saved when its callback runs. Published drafts are saved
     * straight away.
     */
    fun onNextClicked() {
        if (currentFlow.isFinalScreen()) {
            analyticsLogger.setSourceComponent("saveButton")
            viewModelScope.launch {
                syncDraftChanges()
                updateUserProfile()
            }
        } else if (localDraft.value?.status != ListingStatus.Published.value) {
            val ld = localDraft.value
            val screen = currentScreen.value
            val ud = this.user.value
            val remaining: Int? =
                if (ld == null || screen == null || ud == null) null else if (isPrimaryFlowLazy.value) {
                    val sev = pricingCalculator.resolve(screen, editingUser)
                    sev?.let { it.steps.size - it.left }
                } else {
                    val editUser: User = editingUser ?: ud
                    val flows = flow2Screens.filterScreens(
                        ld, ud, editUser
                    )
                    // Counts from the current screen up to, but not including, the last screen
                    flows.subList(
                        flows.indexOf(screen).coerceAtLeast(0),
                        flows.lastIndex
                    )
                        .count { it.isPrimaryQuestionScreen }
                }

            // False for both a zero count and a null count, so only a positive count marks steps
            // as remaining.
            val hasRemaining = remaining != null && remaining > 0
            // Null gives the a_few_steps text, 0 gives the almost-done text, and any other count
            // is formatted into x_steps.
            val message = remaining?.let { count ->
                if (count == 0) resources.getString(
                    R.string.youre_almost_done_exclamation_point
                ) else resources.getString(
                    R.string.x_steps, count
                )
            } ?: resources.getString(R.string.a_few_steps)
            val data =
                ExitConfirmationData(message, hasRemaining) { viewModelScope.launch { saveDraft() } }
            locationSelectState.value = data
        } else {
            viewModelScope.launch { saveDraft() }
        }
    }

    fun onSaveAndExitClicked() {
        when {
            // Only the two edit flows react. Any other flow ignores the click.
            currentFlow == QuestionnaireStep.SecondaryStep.instance -> {
                analyticsLogger.setSourceComponent("saveButton")
                viewModelScope.launch {
                    syncDraftChanges()
                    updateUserProfile()
                }
            }

            // The tertiary flow does not sync; it hands the current variations, or an empty list,
            // to the screen through finishDataSetup.
            currentFlow == QuestionnaireStep.TertiaryStep.instance -> {
                analyticsLogger.setSourceComponent("saveButton")
                viewModelScope.launch {
                    finishDataSetup.value =
                        ExitEvent.SaveVariationEditResultAndExit(listingVariations.value ?: emptyList())
                }
            }
        }
    }

    /**
     * Returns null until isReady is true and editingUser, user and the draft are all set. The
     * variation and photo lists default to empty, and the snapshot may still be null before the
     * first save.
     */
    fun buildDataBundle(): LQDataBundle? {
        if (isReady) {
            val localUser = editingUser
            val remoteUser = user.value
            val draft = localDraft.value
            val variationList = listingVariations.value ?: emptyList()
            val photos = photoUrls.value ?: emptyList()
            if (localUser != null && remoteUser != null && draft != null) {
                return LQDataBundle(
                    localDraft2,
                    draft,
                    remoteUser,
                    localUser,
                    variations ?: emptyList(),
                    addonVariations ?: emptyList(),
                    variationList,
                    photos
                )
            }
        }
        return null
    }

    fun refreshUiState() {
        if (!isReady) return

        val ld = localDraft.value
        val screen = currentScreen.value
        val ud = this.user.value

        // Progress counts only question screens, leaving out IntroScreen and ReferralScreen. Being
        // the third of six gives 3 of 6, and a screen not in the list gives index -1, so 0 of 6.
        // Missing data gives 0 of 0 with the bar hidden.
        val (progress, showProgress) = if (ld != null && screen != null && ud != null) {
            val visibility = mediaToolbarState.value?.get(screen)
            val show = when (visibility) {
                null -> screen.showProgressToolbar
                ToolbarState.Hidden -> false
                ToolbarState.Shown -> true
            }
            val user = editingUser ?: ud
            val screensWithDrawers = listOf(LQScreen.IntroScreen, LQScreen.ReferralScreen)
            // The same user is passed in both positions here, unlike onNextClicked, which passes
            // user.value and editingUser separately.
            val list = flow2Screens.filterScreens(ld, user, user)
            val questionScreens = list.filterNot { it in screensWithDrawers }
            val index = questionScreens.indexOf(screen)
            DefaultQuestionnaireFlow.ProgressData(index + 1, questionScreens.size) to show
        } else {
            DefaultQuestionnaireFlow.ProgressData(0, 0) to false
        }

        // The question state always comes from pricingCalculator, whichever flow is active, and is
        // asked even when the screen is null.
        val questionState = pricingCalculator.resolve(screen, editingUser ?: ud)
        // The close icon is shown only in a final-screen flow on the current listing screen; every
        // other case gets the back arrow.
        val closeIcon = when {
            !currentFlow.isFinalScreen() -> R.drawable.ic_arrow_left_bold
            !isCurrentListingScreen() -> R.drawable.ic_arrow_left_bold
            else -> R.drawable.ic_close_bold
        }

        uiState.value = ToolbarStateData(
            showProgress,
            progress,
            questionState,
            screen?.saveButtonTextRes ?: R.string.save_and_exit,
            closeIcon,
            isPrimaryFlowLazy.value
        )
    }

    /**
     * Responses that are not Complete are ignored.
     */
    fun handleInquiryResult(response: InquiryResponse) {
        if (response is InquiryResponse.Complete) {
            inquiryComplete.value = response
        }
    }

    /**
     * Does nothing while the variation list is null. Otherwise it posts a transformed copy, which
     * rebuilds dataBundle.
     */
    fun updateVariations(transform: (ListingVariation) -> ListingVariation) {
        val current = listingVariations.value
        if (current != null) {
            variationsLiveData.value = current.map(transform)
        }
    }

    /**
     * Per-screen override held in mediaToolbarState; refreshUiState maps Hidden to false and Shown
     * to true.
     */
    sealed class ToolbarState {

        object Hidden : ToolbarState()
        object Shown : ToolbarState()
    }

    /**
     * Sent through finishDataSetup; SaveVariationEditResultAndExit is its only case.
     */
    sealed class ExitEvent {

        data class SaveVariationEditResultAndExit(val variations: List<ListingVariation>) : ExitEvent()
    }
}
