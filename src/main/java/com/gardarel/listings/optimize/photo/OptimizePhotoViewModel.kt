/*
 * Drives a paged screen that shows one listing variation at a time, lists its photos, and saves it
 * before moving on to the next variation. A load helper pages in variations, and the active page
 * index picks one of them. That variation is copied into a working state, and the per-photo shape
 * and placeholder maps are cleared whenever a different variation becomes active. Screen state
 * combines the page index, the intro flag, the working variation, the shapes and the save status
 * into a list of items and a button setup. View intents dismiss the intro, start a save or emit
 * one-shot effects. A save updates new photos, deletes removed ones and saves the variation, then
 * advances the page or goes back.
 */
package com.gardarel.listings.optimize.photo

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import com.gardarel.listings.R
import com.gardarel.listings.optimize.VariationLoadHelper
import com.gardarel.models.ListingStatus
import com.gardarel.models.ListingVariation
import com.gardarel.models.Photo
import com.gardarel.models.PhotoShape
import com.gardarel.neighborutils.ErrorUtils
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.combinedFailure
import com.gardarel.repositories.toLoading
import com.gardarel.repositories.network.bff.HostResourcesChecklistItem
import com.gardarel.repositories.network.listing.EditVariationUpdate
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.utils.MutableBufferedEventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logger.Logger
import toast.ToastData

/**
 * The factory is used only while the properties below are set up and is not kept as a property.
 */
class OptimizePhotoViewModel(
    private val resources: Resources,
    private val listingRepository: ListingRepository,
    private val logger: Logger,
    variationLoadHelperFactory: VariationLoadHelper.Factory,
) : ViewModel() {

    /**
     * Every intent goes through handleIntent, which the view reaches via processIntent.
     */
    sealed class ScreenIntent {
        object CtaClicked : ScreenIntent()
        data class OnPhotoClicked(val photo: Photo) : ScreenIntent()
        object OpenQuestionsClicked : ScreenIntent()
        object RetryLoad : ScreenIntent()
    }

    data class ScreenState(
        val activePageIndex: Int,
        val screenItems: List<ScreenItem>,
        val enableSaveButton: Boolean,
        val savingInProgress: Boolean,
        val saveButtonText: String,
        val showIntroScreen: Boolean
    )

    /**
     * Effects are one-shot events sent through viewEffects rather than held in screenState.
     */
    sealed class ViewEffect {
        data object OpenQuestionsScreen : ViewEffect()
        /**
         * shape is null when photoShapes holds no entry for the photo's id.
         */
        data class LaunchPhotoHighlightTool(
            val photo: Photo,
            val shape: PhotoShape?,
            val isEditMode: Boolean = true,
            val saveAsCopy: Boolean = true,
        ) : ViewEffect()
        data class ShowErrorToast(
            val toastData: ToastData,
        ) : ViewEffect()

        data object GoBack : ViewEffect()
    }

    /**
     * A screen's item list always starts with one ScreenTitle, followed by either the intro
     * animation, five loading cards, one error card or one cell per photo.
     */
    sealed class ScreenItem {
        data class ScreenTitle(
            val title: String,
            val subtitle: String,
            val currentListingPosition: Int,
            val totalListingsCount: Int,
            val showProgressPill: Boolean,
        ) : ScreenItem()

        data object IntroAnimation : ScreenItem()
        /**
         * index is the card's position in the item list, so the five cards get 1 to 5 because the
         * title sits at 0.
         */
        data class LoadingCard(val index: Int) : ScreenItem()
        data class ErrorCard(val errorMessage: String) : ScreenItem()
        /**
         * isCoverPhoto is true only for the first photo of the variation.
         */
        data class PhotoCellData(val photo: Photo, val placeholderFile: String?, val isCoverPhoto: Boolean) : ScreenItem()
    }

    /**
     * The helper is given these statuses, and the repository calls get their values, so loading
     * and saving use the same set.
     */
    private val statusFilter = listOf(
        ListingStatus.Published,
        ListingStatus.ReviewPending,
        ListingStatus.ReviewRejected
    )

    // Screen Data Derived State
    private val introVisible = MutableStateFlow(true)
    /**
     * Zero-based; the title shows it plus one, so index 0 displays as position 1.
     */
    private val activePageIndex = MutableStateFlow(0)
    private val variationLoadHelper = variationLoadHelperFactory.createWithDefaults(
        scope = viewModelScope,
        statusFilter = statusFilter,
    )
    /**
     * Picks the variation at the active index from what the helper has loaded so far. With 3
     * variations loaded and index 3, lastIndex 2 is below 3, so the result is Loading until more
     * arrive, or a Failure if the page load failed. Eager sharing keeps .value current for
     * onCtaClicked.
     */
    private val activePageOriginalVariationResource = combine(activePageIndex, variationLoadHelper.state) { activePageIndex, pageResource ->
        val variations = pageResource.data?.variations.orEmpty()
        val activeVariation = if (variations.lastIndex >= activePageIndex) variations[activePageIndex] else null
        activeVariation?.let {
            Success(it, Resource.DataSource.Memory)
        } ?: if (pageResource is Failure) {
            // Reuses the page load failure so the error card can show its message.
            pageResource.copy()
        } else {
            Loading<ListingVariation>(null)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Loading(null))

    // User Interaction Derived State
    private val variationsState = MutableStateFlow<Resource<ListingVariation>>(Loading(null))
    /**
     * Keyed by photo id; a non-empty map is required before a save can start.
     */
    private val photoShapes = MutableStateFlow<Map<Int, PhotoShape>>(mapOf())
    /**
     * Keyed by photo id. It is read through .value inside screenState instead of being combined,
     * so the items only pick up a new value when another input emits.
     */
    private val photoPlaceholderFiles = MutableStateFlow<Map<Int, String>>(mapOf())

    init {
        // Take over the active variation and drop the user's edits once a different variation becomes active
        activePageOriginalVariationResource
            .distinctUntilChanged { old, new -> old.data?.id == new.data?.id && old::class == new::class }
            .onEach { variationResource ->
                val currentVariationId = variationsState.value.data?.id
                // A null current id, as in Loading or Failure, lets any resource in. A matching id
                // keeps the current working copy and its shapes, so a re-emission of the same
                // variation does not wipe edits.
                if (currentVariationId == null || currentVariationId != variationResource.data?.id) {
                    variationsState.update { variationResource }
                    photoShapes.update { emptyMap() }
                    photoPlaceholderFiles.update { emptyMap() }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Buffered so effects sent while no collector is attached are not lost; effects exposes this
     * same instance.
     */
    private val viewEffects = MutableBufferedEventFlow<ViewEffect>(viewModelScope)
    val effects = viewEffects

    /**
     * null means idle and Loading means a save is running. Every outcome of onCtaClicked sets it
     * back to null.
     */
    private val savingInProgress = MutableStateFlow<Resource<Boolean>?>(null)

    val processIntent: (ScreenIntent) -> Unit = ::handleIntent

    val screenState = combine(
        activePageIndex,
        introVisible,
        variationsState,
        photoShapes,
        savingInProgress,
    ) { activePageIndex,
        introVisible,
        originalVariationResource,
        photoShapes,
        savingInProgress
        ->

        val isSaving = savingInProgress is Loading

        // Read from the helper's current value instead of being combined, and 0 until a page
        // reports a total.
        val totalVariationsCount = variationLoadHelper.state.value.data?.total ?: 0
        // Assigned exactly once in each branch below, which Kotlin's definite assignment checks.
        val hasAtLeastOnePhotoShape: Boolean

        val screenItems = buildList<ScreenItem> {
            add(
                ScreenItem.ScreenTitle(
                    currentListingPosition = activePageIndex + 1,
                    title = resources.getString(R.string.optimize_photo_screen_title),
                    subtitle = resources.getString(R.string.optimize_photo_screen_header),
                    totalListingsCount = totalVariationsCount,
                    showProgressPill = totalVariationsCount > 1 && !introVisible
                )
            )

            // While the intro is visible, it hides the variation content entirely.
            if (introVisible) {
                add(ScreenItem.IntroAnimation)
                hasAtLeastOnePhotoShape = false
            } else when (originalVariationResource) {
                is Loading -> {
                    // Because size is 1 after the title, the placeholder indexes are 1 to 5.
                    repeat(5) {
                        add(ScreenItem.LoadingCard(size + it))
                    }
                    hasAtLeastOnePhotoShape = false
                }
                is Failure -> {
                    add(ScreenItem.ErrorCard(originalVariationResource.errorMessage))
                    hasAtLeastOnePhotoShape = false
                }
                is Success -> {
                    val currentPhotos = originalVariationResource.data.photos.orEmpty()
                    // The button only becomes enabled once at least one photo of this variation
                    // has a shape.
                    hasAtLeastOnePhotoShape = currentPhotos.any { photoShapes[it.id] != null }
                    currentPhotos.forEachIndexed { index, photo ->
                        val placeholderFile = photoPlaceholderFiles.value[photo.id]
                        add(ScreenItem.PhotoCellData(
                            photo = photo,
                            placeholderFile = placeholderFile,
                            isCoverPhoto = index == 0
                        ))
                    }
                }
            }
        }

        // With a total of 3: index 0 or 1 shows next and index 2 shows finish. A total of 1 always
        // shows complete.
        val saveButtonText = when {
            introVisible -> resources.getString(R.string.optimize_photo_screen_get_started_button)
            totalVariationsCount == 1 -> resources.getString(R.string.optimize_photo_screen_complete_button)
            totalVariationsCount == activePageIndex + 1 -> resources.getString(R.string.optimize_photo_screen_finish_button)
            else -> resources.getString(R.string.optimize_photo_screen_next_button)
        }

        // During the intro the button is always enabled. Otherwise it needs a shape, no save
        // running and a loaded variation.
        val enableButton = (hasAtLeastOnePhotoShape && !isSaving && originalVariationResource !is Loading) || introVisible

        ScreenState(
            activePageIndex = activePageIndex,
            screenItems = screenItems,
            enableSaveButton = enableButton,
            savingInProgress = isSaving,
            saveButtonText = saveButtonText,
            showIntroScreen = introVisible
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ScreenState(
        activePageIndex = 0,
        screenItems = listOf(),
        enableSaveButton = false,
        savingInProgress = false,
        saveButtonText = resources.getString(R.string.optimize_photo_screen_initial_button),
        showIntroScreen = true,
    ))

    /**
     * A CTA click first only dismisses the intro; later clicks start a save. Clicks without shapes
     * or without a variation id do nothing.
     */
    private fun handleIntent(intent: ScreenIntent) {
        when (intent) {
            is ScreenIntent.CtaClicked -> {
                val stagedVariationId = variationsState.value.data?.id
                if (introVisible.value) {
                    introVisible.update { false }
                } else if (photoShapes.value.isNotEmpty() && stagedVariationId != null) {
                    // Set to Loading before launching, so the combined state disables the button
                    // before the save coroutine runs.
                    savingInProgress.update { it.toLoading() }
                    viewModelScope.launch {
                        onCtaClicked(stagedVariationId)
                    }
                }
            }

            is ScreenIntent.OpenQuestionsClicked -> {
                viewEffects.emit(ViewEffect.OpenQuestionsScreen)
            }

            ScreenIntent.RetryLoad -> {
                // Asks the helper for the next page; an active index beyond the loaded list
                // resolves once that page arrives.
                variationLoadHelper.loadNextPageIfNeeded()
            }
            is ScreenIntent.OnPhotoClicked -> {
                val shape = photoShapes.value[intent.photo.id]
                viewEffects.emit(ViewEffect.LaunchPhotoHighlightTool(intent.photo, shape))
            }
        }
    }

    /**
     * Runs its steps in sequence and matches photos between the original and the working variation
     * by URL, not by id.
     */
    private suspend fun onCtaClicked(stagedVariationId: Int) {
        val originalPhotos = activePageOriginalVariationResource.value.data?.photos
        val currentPhotos = variationsState.value.data?.photos

        // Photos that are new compared to the original variation
        val updatePhotoResources = currentPhotos.orEmpty().mapNotNull { photo ->
            val hasOriginalPhoto = originalPhotos.orEmpty().any { it.url == photo.url }
            if (!hasOriginalPhoto) {
                // Called for each photo URL missing from the original, with the staged variation
                // id and the status values.
                listingRepository.updatePhoto(
                    photo.id,
                    listOf(stagedVariationId),
                    statusFilter.map { it.value }
                )
            } else {
                null
            }
        }

        // Original photos that are no longer part of the variation
        val deletePhotoResources = originalPhotos.orEmpty().mapNotNull { photo ->
            val hasCurrentPhoto = currentPhotos.orEmpty().any { it.url == photo.url }
            if (!hasCurrentPhoto) {
                // Called for each original photo whose URL is no longer in the working list.
                listingRepository.deletePhoto(photo.id, null)
            } else {
                null
            }
        }

        // Both loops above have already run, so the deletions have been attempted before this
        // check. Only update failures are combined into this toast.
        if (updatePhotoResources.any { it is Failure }) {
            viewEffects.send(
                ViewEffect.ShowErrorToast(
                    ErrorUtils.toast(combinedFailure(*updatePhotoResources.toTypedArray()), null)
                ),
                true
            )
            // Clearing the save state re-enables the button so the user can retry.
            savingInProgress.value = null
            return
        }

        if (deletePhotoResources.any { it is Failure }) {
            viewEffects.send(
                ViewEffect.ShowErrorToast(
                    ErrorUtils.toast(combinedFailure(*deletePhotoResources.toTypedArray()), null)
                ),
                true
            )
            savingInProgress.value = null
            return
        }

        // Saves the full current photo list, so the variation's photo set matches the working
        // copy.
        val saveVariationResource = saveVariationWithPhotosResource(currentPhotos, stagedVariationId)
        if (saveVariationResource is Failure) {
            viewEffects.send(
                ViewEffect.ShowErrorToast(
                    ErrorUtils.toast(saveVariationResource, null)
                ),
                true
            )
        } else {
            val totalVariationsCount = variationLoadHelper.state.value.data?.total
            val nextPageIndex = activePageIndex.value + 1
            // With a total of 4, index 1 advances to 2, while index 3 gives 4, which is not above
            // 4, so the screen goes back. Advancing changes the active variation, which makes init
            // reset the shapes and placeholders.
            if (totalVariationsCount != null && totalVariationsCount > nextPageIndex) {
                activePageIndex.update {
                    it + 1
                }
            } else {
                // Logs an analytics event with the checklist item parameter only on the last
                // variation, before leaving the screen.
                logger.log(
                    AnalyticsEvent.BankConnectedEvent(HostResourcesChecklistItem.ChecklistItemCTA.SPACE_HIGHLIGHT.param),
                    false
                )
                viewEffects.send(ViewEffect.GoBack, true)
            }
        }
        // Reached after both a failed and a successful variation save.
        savingInProgress.value = null
    }

    /**
     * Gives the same values that updatePhoto receives from statusFilter.
     */
    private fun photoStatuses() = statusFilter.map { it.value }

    /**
     * A null photo list is saved as an empty list.
     */
    private suspend fun saveVariationWithPhotosResource(photos: List<Photo>?, stagedVariationId: Int): Resource<*> {
        val update = EditVariationUpdate(
            photos = photos.orEmpty()
        )

        return listingRepository.saveVariation(
            listOf(stagedVariationId),
            photoStatuses(),
            update
        )
    }
}
