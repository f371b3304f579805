/*
 * A view model for the listing questionnaire completion page: it turns a draft state and the user
 * into a list of summary rows, and publishes the draft. Callers push data in through
 * onLQStateUpdated and onUserDataUpdated. The mediators rebuild the rows whenever either value
 * changes, but rows are built only once both are set. Building the rows fetches superhost metadata
 * and feature types, and a network error on either produces a retry row that reruns the build.
 * onNextClicked publishes the draft, replaces the local state with the server's result and emits a
 * navigation event once the listing is published.
 */
package com.gardarel.listings.questionnaire.complete

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.hadilq.liveevent.LiveEvent
import com.gardarel.listings.R
import com.gardarel.listings.questionnaire.lqStateFromListingDraftAndMetadata
import com.gardarel.listings.questionnaire.rows.LQButtonEpoxyModel
import com.gardarel.listings.questionnaire.toListingDraftAndMetadataGroup
import com.gardarel.logger.NeighborLogger
import com.gardarel.models.ListingAccessApptRequirement
import com.gardarel.models.ListingAccessFrequency
import com.gardarel.models.ListingAccessHours
import com.gardarel.models.ListingFeatureType
import com.gardarel.models.User
import com.gardarel.models.UserMetadataItem
import com.gardarel.models.UserMetadataKey
import com.gardarel.models.findForKey
import com.gardarel.neighborutils.mapData
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Store
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.listing.LQState
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.user.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class LQCompletePresenter @Inject constructor(
    val resources: Resources,
    val listingRepository: ListingRepository,
    val userRepository: UserRepository,
    val store: Store,
    val logger: NeighborLogger
) : ViewModel() {

    private val _localLqStateData: MutableLiveData<LQState> = MutableLiveData()

    val localLqStateData: LiveData<LQState> = _localLqStateData

    val goBackEvent = LiveEvent<Boolean>()

    private val _localUserData: MutableLiveData<User> = MutableLiveData()

    val localUserData: LiveData<User> = _localUserData

    /**
     * Every change to the state or the user calls refreshItems, which does nothing until both
     * values are present.
     */
    val items: MediatorLiveData<List<LQCompleteRowItem>> = MediatorLiveData<List<LQCompleteRowItem>>().apply {
        addSource(localLqStateData) {
            refreshItems()
        }
        addSource(localUserData) {
            refreshItems()
        }
    }

    /**
     * Listens to the state as well as the rows, because a change to the publishable flag alone
     * must also update the footer.
     */
    val showFooter = MediatorLiveData<Boolean>().apply {
        addSource(items) {
            refreshFooter()
        }
        addSource(localLqStateData) {
            refreshFooter()
        }
    }

    fun onLQStateUpdated(lqState: LQState) {
        _localLqStateData.value = lqState

        // A null publishable flag counts as unpublishable; the state is still stored and shown,
        // and only an error is logged.
        if (lqState.publishable != true) {
            logger.logError("LQCompletePage: un-publishable draft reached here. $lqState")
        }
    }

    fun onUserDataUpdated(userData: User) {
        _localUserData.value = userData
    }

    private fun refreshFooter() {
        // Only a full successful build has more than two rows: title, info, vehicle, access,
        // features and edit button make six. The loading list has one row and the retry list has
        // two, so the footer stays hidden while loading or on error.
        val nextEnabled = items.value.orEmpty().size > 2 && localLqStateData.value?.let { it.publishable == true } == true
        showFooter.postValue(nextEnabled)
    }

    @VisibleForTesting
    fun refreshItems() {
        // Reads a snapshot of the user and the state when the coroutine starts.
        viewModelScope.launch {
            val user = localUserData.value
            val lqState = localLqStateData.value
            if (user != null && lqState != null) {

                // Shows a loading row while the suspending fetches in prepareRows run.
                items.value = listOf(LQCompleteRowItem.LQLoadingRow)

                items.value = prepareRows(lqState, user)
            }
        }
    }

    private suspend fun prepareRows(lqState: LQState, user: User): List<LQCompleteRowItem> {
        val response = mutableListOf<LQCompleteRowItem?>()
        response += LQCompleteRowItem.LQPageTitle(
            R.string.lq_complete_title,
            R.string.lq_complete_desc
        )

        // Looks up the superhost level for the user id held by the store, not the one on the
        // passed user.
        val metadata = userRepository.getSingleMetadata(store.userId, UserMetadataKey.SuperHostLevelKey)
        val getFeatureTypesResult = getFeatureList(lqState.exposureParamValue)

        // Both fetches must succeed to build the full summary. A metadata error is reported ahead
        // of a feature error. Any other non-success result leaves only the title row.
        if (metadata is Success &&
            getFeatureTypesResult is Success
        ) {
            response.add(makeInfoCard(lqState, user, metadata.data))
            response.add(makeVehicleStorageSummaryRow(lqState))
            response.add(makeAccessSummaryRow(lqState))
            response.add(makeFeaturesRow(lqState, getFeatureTypesResult.data))
            response.add(
                LQCompleteRowItem.LQEditListingButtonRow(
                    LQButtonEpoxyModel.DataItem(R.string.edit_your_listing, R.drawable.ic_newspaper) { onEditListingClicked() }
                )
            )

        } else if (metadata is NetworkError) {
            response.add(LQCompleteRowItem.LQRetryRow(metadata.message) { refreshItems() })
        } else if (getFeatureTypesResult is NetworkError) {
            response.add(LQCompleteRowItem.LQRetryRow(getFeatureTypesResult.message) { refreshItems() })
        }
        // The list is typed as nullable, so nulls are dropped before the rows are returned.
        return response.filterNotNull()
    }

    private fun makeInfoCard(
        lqState: LQState,
        user: User,
        userMetadata: List<UserMetadataItem>
    ): LQCompleteRowItem.LQListingInfo {
        // A missing or non-numeric level defaults to 1. For example, "4" makes a superhost, while
        // "abc" becomes 1 and does not.
        val isSuperhost = (userMetadata.findForKey(UserMetadataKey.SuperHostLevelKey)?.value?.toIntOrNull() ?: 1) >= 4
        val firstMonthDiscount = lqState.firstMonthDiscount ?: false
        val monthlyPrice = lqState.monthlyPrice ?: 0.0
        // A Double prints with its decimals: a price of 120.0 gives "$120.0/mo".
        val listingPrice = "$" + monthlyPrice + "/mo"
        // With the first month discount, 120.0 shows as "$60.0"; without it, "$120.0".
        val discountText = if (firstMonthDiscount) "$" + (monthlyPrice / 2) else "$$monthlyPrice"
        val ownerName = user.initials()
        val ownerImage = user.profilePhoto?.url
        val listingAddress = lqState.city + ", " + lqState.state
        var listingTitle: String? = lqState.makeListingName()
        if (listingTitle == null) {
            listingTitle = resources.getString(R.string.draft_title)
        }
        val showQuickMoveIn = lqState.enableQuickMoveIn == true
        // The endorsement text appears only when there is no discount, and the discount also
        // switches the price colour to green.
        val showEndorsementText = !firstMonthDiscount
        val colorResId = if (firstMonthDiscount) R.color.green_text else R.color.gray_90_dynamic

        return LQCompleteRowItem.LQListingInfo(
            ownerName,
            user.name(true),
            ownerImage,
            null,
            listingPrice,
            discountText,
            listingTitle,
            listingAddress,
            firstMonthDiscount,
            showQuickMoveIn,
            isSuperhost,
            showEndorsementText,
            colorResId
        )
    }

    private fun makeFeaturesRow(
        lqState: LQState,
        allFeatures: List<ListingFeatureType>
    ): LQCompleteRowItem {
        val setFeatures = allFeatures.filter {
            // A feature counts as set when its name is in the state's feature list; a null list
            // selects none.
            lqState.features?.contains(it.name) ?: false
        }
        return LQCompleteRowItem.CynoMexRow(allFeatures, setFeatures)
    }

    private suspend fun getFeatureList(exposureParam: String?): Resource<List<ListingFeatureType>> {
        val types = listingRepository.getFeatureTypes()
        return types.mapData {
            // Outdoor exposures drop indoor-only features. Any other exposure, including null,
            // keeps the whole list.
            if (exposureParam == "outdoor_uncovered" || exposureParam == "outdoor_covered") {
                it.filter { !it.indoorOnly }
            } else {
                it
            }
        }
    }

    @VisibleForTesting
    fun onEditListingClicked() {
        // A single-shot event, so the host receives the back request once and not again on
        // re-observation.
        goBackEvent.value = true
    }

    private fun makeAccessSummaryRow(
        lqState: LQState
    ): LQCompleteRowItem.LQAccessRow =
        LQCompleteRowItem.LQAccessRow(
            when (lqState.accessFrequency) {
                // The state holds the raw parameter strings, so they are matched against each
                // enum's paramValue; unknown or null values map to a blank string.
                ListingAccessFrequency.Infrequent.paramValue -> R.string.infrequent
                ListingAccessFrequency.Monthly.paramValue -> R.string.monthly
                ListingAccessFrequency.Weekly.paramValue -> R.string.weekly
                ListingAccessFrequency.Daily.paramValue -> R.string.daily
                else -> R.string.blank_string
            },
            when (lqState.accessHours) {
                ListingAccessHours.DaytimeHours.paramValue -> R.string.daytime
                ListingAccessHours.EveningHours.paramValue -> R.string.evening
                ListingAccessHours.TwentyFourBySeven.paramValue -> R.string.twenty_four_by_seven
                else -> R.string.blank_string
            },
            when (lqState.appointmentRequired) {
                // The yes and no parameter values are parsed to booleans and compared with the
                // nullable flag; a null flag falls to blank.
                ListingAccessApptRequirement.Yes.paramValue.toBoolean() -> R.string.required
                ListingAccessApptRequirement.No.paramValue.toBoolean() -> R.string.not_required
                else -> R.string.blank_string
            }
        )


    private fun makeVehicleStorageSummaryRow(lqState: LQState): LQCompleteRowItem.LQVehicleStorageRow {
        // A false or null canStoreVehicle shows "none"; a true flag with an unrecognised exposure
        // shows a plain yes.
        val labelResId = if (lqState.canStoreVehicle == true) {
            when (lqState.exposureParamValue) {
                "outdoor_uncovered" -> R.string.exposure_outdoor_comma_uncovered
                "outdoor_covered" -> R.string.exposure_outdoor_comma_covered
                "indoor" -> R.string.exposure_indoor
                else -> R.string.option_text_yes
            }
        } else {
            R.string.exposure_none
        }
        return LQCompleteRowItem.LQVehicleStorageRow(labelResId)
    }

    /**
     * A LiveEvent, so each navigation is delivered once.
     */
    val navigationEvent = LiveEvent<NavDirections>()

    fun onNextClicked() {
        publishListing()
    }

    private fun publishListing() {
        viewModelScope.launch {
            val listingId = localLqStateData.value?.id
            val lqState = localLqStateData.value
            // Publishing needs a stored state whose publishable flag is exactly true and which has
            // an id.
            if (lqState != null && lqState.publishable == true && listingId != null) {
                // Splits the state into the draft sent to the server and the metadata kept on the
                // client.
                val (listingDraft, listingMetadata) = lqState.toListingDraftAndMetadataGroup()
                val result = listingRepository.publishListingDraft(listingId, listingDraft)
                if (result is Success) {
                    // Rebuilds the state from the draft the server returned, the local metadata
                    // keyed by the numeric listing id, and the carried-over quick-move-in
                    // eligibility.
                    val newState = lqStateFromListingDraftAndMetadata(result.data, listingMetadata.toMetadataList(listingId.toInt()), lqState.userQMIEligible)
                    // Storing the new state triggers the item and footer mediators, so the rows
                    // rebuild from the server's data.
                    _localLqStateData.value = newState
                    // Navigates to confirmation only when the rebuilt state reports the listing as
                    // published; a failed publish leaves the page unchanged.
                    if (newState.isPublished) {
                        navigationEvent.value = LQCompleteFragmentDirections.actionLQCompleteFragmentToLQConfirmationFragment()
                    }
                }
            }
        }
    }
}
