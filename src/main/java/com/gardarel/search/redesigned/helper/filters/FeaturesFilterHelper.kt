/*
 * Fetches listing features from ListingRepository, keeps only those whose key is in the
 * remote-config key set, and splits the survivors into access-and-privacy features and all others
 * inside a FeaturesBundle. featuresState starts as Loading(null), and each refresh passes it
 * Loading and then the repository result mapped to a bundle. Construction starts the first
 * refresh, and refreshFeatureResource can be called again to reload.
 */
package com.gardarel.search.redesigned.helper.filters

import android.content.res.Resources
import androidx.lifecycle.M_2
import com.google.android.gms.measurement.internal.c
import com.gardarel.listings.questionnaire.restrictions.ActionClickHandler
import com.gardarel.models.ListingFeatureType
import com.gardarel.neighborutils.mapData
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.network.listing.ListingRepository
import logging.Logger
import remoteconfig.RemoteConfigKey
import remoteconfig.RemoteConfigRepository
import scope.BookingGroupSectionQuery

class FeaturesFilterHelper(
    resources: Resources,
    private val listingRepository: ListingRepository,
    remoteConfigRepository: RemoteConfigRepository,
    private val logger: Logger,
    private val scope: BookingGroupSectionQuery,
    private val listener: SearchFilterHelperViewModel.Listener,
) {
    // Comma separated feature keys from remote config
    private val featureKeys = remoteConfigRepository
        .getString(RemoteConfigKey.FeatureFilterKeys)
        .split(",")
        .map { it.trim() }
        .toSet()

    /**
     * A feature joins the access and privacy group only if its key is here and also in
     * featureKeys, so a key missing from remote config is dropped from both groups.
     */
    private val accessAndPrivacyKeys = setOf(
        "private_entrance",
        "private_space",
        "no_stairs",
        "gated",
        "fenced",
    )

    val featuresState = M_2<Resource<FeaturesBundle>>(Loading(null))

    /**
     * This block follows featureKeys, accessAndPrivacyKeys and featuresState, so all three are
     * initialized before the first refresh reads them; placing it above them would let the refresh
     * see uninitialized fields.
     */
    init {
        refreshFeatureResource()
    }

    fun refreshFeatureResource() {
        // Loading is passed before the fetch so the previous result or error is not left in place
        // while the new request runs.
        featuresState.l(Loading(null))
        scope.c {
            val result = listingRepository.fetchListingFeatures()
            featuresState.l(result.mapData { featureOptions ->
                val filteredFeatures = featureOptions.filter { it.key in featureKeys }
                // partition keeps the input order in both lists, so keys gated, wifi, fenced give
                // accessAndPrivacy [gated, fenced] and otherFeatures [wifi].
                val (accessAndPrivacy, otherFeatures) = filteredFeatures.partition {
                    it.key in accessAndPrivacyKeys
                }
                FeaturesBundle(
                    accessAndPrivacyFeatures = accessAndPrivacy,
                    otherFeatures = otherFeatures,
                )
            })
        }
    }

    sealed class FeaturesState {
        object LoadingState : FeaturesState()

        data class SuccessData(
            val accessAndPrivacyFeatures: ArrayList<FeatureOption>,
            val otherFeatures: ArrayList<FeatureOption>,
            val onFeatureClicked: ActionClickHandler,
        ) : FeaturesState()

        data class FeatureOption(
            val feature: ListingFeatureType,
            val isSelected: Boolean,
        )

        data class Error(val retryClickAction: () -> Unit) : FeaturesState()
    }

    data class FeaturesBundle(
        val accessAndPrivacyFeatures: List<ListingFeatureType>,
        val otherFeatures: List<ListingFeatureType>,
    )

    interface Factory {
        fun create(scope: BookingGroupSectionQuery, listener: SearchFilterHelperViewModel.Listener): FeaturesFilterHelper?
    }
}
