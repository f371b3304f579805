/*
 * Drives a screen where the user picks which loaded variations get a first-month discount. The set
 * of selected ids, the variation load state from VariationLoadHelper and the latest save result
 * are combined into one ScreenState flow. The UI sends ScreenIntent values through processIntent.
 * Toggles change the selection, Retry asks the helper for the next page, and Save sends one
 * repository request. Save then reports back through one-time events: an error toast on failure,
 * or going back on success.
 */
package com.gardarel.listings.optimize.fmd

import analytics.AnalyticsEvent
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.listings.optimize.VariationLoadHelper
import com.gardarel.models.ListingStatus
import com.gardarel.neighborutils.AddressFormatter
import com.gardarel.neighborutils.ErrorUtils
import com.gardarel.repositories.Failure
import com.gardarel.repositories.GeneralResponse
import com.gardarel.repositories.Loading
import com.gardarel.repositories.RefreshCoordinator
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.bff.HostResourcesChecklistItem
import com.gardarel.repositories.network.listing.EditVariationMetadataUpdate
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.utils.MutableBufferedEventFlow
import com.gardarel.utils.toggle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import notifications.NotificationMessage

@HiltViewModel
class OptimizeFMDViewModel @Inject constructor(
    resources: Resources,
    private val listingRepository: ListingRepository,
    private val logger: Logger,
    variationLoadHelperFactory: VariationLoadHelper.VariationLoadHelperFactory
) : ViewModel() {

    /**
     * Starts empty, so the save button stays disabled until at least one toggle. Only OnFMDToggled
     * changes it.
     */
    private val selectedVariationIds = MutableStateFlow<Set<Int>>(setOf())
    private val variationLoadHelper = variationLoadHelperFactory.create(viewModelScope)

    private val _events = MutableBufferedEventFlow<OneTimeEvent>(viewModelScope)
    val eventFlow = _events

    /**
     * Null before any save, then the in-progress state, then the repository's final result. The
     * combined state reads it to lock the button and the toggles.
     */
    private val saveResult = MutableStateFlow<Resource<GeneralResponse>?>(null)

    /**
     * Exposes the private handler as a function value, so the UI can send intents without reaching
     * the method itself.
     */
    val processIntent = ::handleIntent

    private val screenTitle = ScreenItem.ScreenTitle(
        title = resources.getString(R.string.offer_first_month_discount),
        subtitle = resources.getString(R.string.turn_on_FMD_for_this_variation_title)
    )
    /**
     * Recomputes whenever any of the three sources changes. With Eagerly sharing and an empty
     * initial state, a value is available as soon as the ViewModel is built.
     */
    val _screenStateFlow =
        combine(
            selectedVariationIds,
            variationLoadHelper.state,
            saveResult
        ) { selectedVariationIds, state, saveResult ->
            val saveButtonDisabled = selectedVariationIds.isEmpty() || saveResult is Loading
            val items = buildList {
                add(screenTitle)
                val variations = state.data()?.variations
                // A variation whose id is null gets no card, so it can never be shown or toggled.
                variations?.forEach { variation ->
                    variation.id?.let { variationId ->
                        val id = variation.id ?: variation.draftListingId ?: 0
                        val photoUrl = variation.photos?.firstOrNull()?.url
                        val title = AddressFormatter.formatTitle(variation)
                        val address = variation.address.orEmpty()
                        add(
                            ScreenItem.VariationCard(
                                variationId = id,
                                photoUrl = photoUrl,
                                variationTitle = title,
                                address = address,
                                toggleButtonClickable = saveResult !is Loading,
                                fmdEnabled = selectedVariationIds.contains(variationId),
                            )
                        )
                    }
                }
                // With the title plus three loaded cards, size is 4, so the five placeholders get
                // indices 4 through 8.
                if (state is Loading) {
                    // Placeholder indices continue after the items already in the list
                    val startIndex = size
                    repeat(5) { index ->
                        add(ScreenItem.LoadingCard(startIndex + index))
                    }
                }
                // The error card goes after any cards already loaded, so earlier pages stay
                // visible on failure.
                if (state is Failure) {
                    add(ScreenItem.ErrorCard(errorMessage = state.errorMessage))
                }
            }
            ScreenState(items, !saveButtonDisabled, saveResult is Loading)
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ScreenState(
                screenItems = emptyList(),
                enableSaveButton = false,
                savingInProgress = false
            )
        )


    private fun handleIntent(intent: ScreenIntent) {
        when (intent) {
            is ScreenIntent.OnFMDToggled -> {
                selectedVariationIds.update { ids ->
                    ids.toggle(intent.variationId)
                }
            }

            ScreenIntent.OpenQuestionsClicked -> _events.emitAsync(OneTimeEvent.OpenQuestionsScreen)

            ScreenIntent.SaveClicked -> {
                // The selection is read once here, and this snapshot is used for both the request
                // and the analytics check below.
                val items = selectedVariationIds.value
                if (items.isNotEmpty()) {
                    // Marks the save as in progress before the coroutine starts, so the combined
                    // state can turn off the save button and the toggles right away.
                    saveResult.update { RefreshCoordinator.toLoading(it) }
                    viewModelScope.launch {
                        // Sets the first_month_discount metadata to "true" for every selected id,
                        // limited to listings whose status is one of the three passed.
                        val res = listingRepository.editVariationMetadata(
                            items.toList(),
                            listOf(
                                ListingStatus.Published,
                                ListingStatus.ReviewPending,
                                ListingStatus.ReviewRejected
                            ).map { it.value },
                            listOf(EditVariationMetadataUpdate("first_month_discount", "true"))
                        )
                        if (res is Failure) {
                            _events.emit(
                                OneTimeEvent.ShowErrorToast(
                                    ErrorUtils.toToastData(res, null)
                                ),
                                true
                            )
                        } else if (res is Success) {
                            // Uses whatever variations the helper has loaded so far, or an empty
                            // list when nothing has loaded.
                            val allVariationIds =
                                variationLoadHelper.state.value.data()?.variations
                                    ?: emptyList()
                            // For example, with four loaded and four selected, nothing is logged.
                            // With three of four selected, the event is logged once.
                            val nonSelectedIds =
                                allVariationIds.filter { !items.contains(it.id) }
                            if (nonSelectedIds.isNotEmpty()) {
                                logger.logEvent(
                                    AnalyticsEvent.BankConnectedEvent(
                                        HostResourcesChecklistItem.ChecklistItemCTA.FIRST_MONTH_DISCOUNT.param
                                    ),
                                    false
                                )
                            }
                            // Only a successful save navigates back. Any other result leaves the
                            // user on the screen.
                            _events.emit(OneTimeEvent.GoBack, true)
                        }
                        // Stored after the events are sent, which ends the in-progress state.
                        // After a failure the selection is unchanged, so the button becomes
                        // enabled again for another try.
                        saveResult.update { res }
                    }
                }
            }

            ScreenIntent.Retry -> {
                // Retry goes through the helper's paging instead of restarting the load.
                variationLoadHelper.loadNextPageIfNeeded()
            }
        }
    }

    /**
     * The whole render state in one value, rebuilt on each change of the combined sources.
     */
    data class ScreenState(
        val screenItems: List<ScreenItem>,
        val enableSaveButton: Boolean,
        val savingInProgress: Boolean,
    )

    /**
     * Rows drawn in list order: the title first, then the variation cards, then the placeholders
     * or the error card.
     */
    sealed class ScreenItem {
        data class ScreenTitle(val title: String, val subtitle: String) : ScreenItem()
        data class VariationCard(
            val variationId: Int,
            val photoUrl: String?,
            val variationTitle: String,
            val address: String,
            val toggleButtonClickable: Boolean,
            val fmdEnabled: Boolean
        ) : ScreenItem()

        /**
         * The index keeps the placeholders distinct from each other even though they carry no
         * other data.
         */
        data class LoadingCard(val index: Int) : ScreenItem()
        data class ErrorCard(val errorMessage: String) : ScreenItem()
    }

    /**
     * Every user action reaches the ViewModel as one of these, through processIntent.
     */
    sealed class ScreenIntent {
        object Retry : ScreenIntent()
        data class OnFMDToggled(val variationId: Int) : ScreenIntent()
        object SaveClicked : ScreenIntent()
        object OpenQuestionsClicked : ScreenIntent()
    }

    /**
     * Sent through the buffered event flow rather than ScreenState, so each one is handled as a
     * single action instead of persisting in the state.
     */
    sealed class OneTimeEvent {
        data class ShowErrorToast(val toastData: NotificationMessage) : OneTimeEvent()
        data object OpenQuestionsScreen : OneTimeEvent()
        data object GoBack : OneTimeEvent()
    }
}
