/*
 * Rebuilds the features screen's item list from the listing state and the feature list state: a
 * title, then a spinner, an error with retry, or a section of selectable features. When no feature
 * list exists yet it starts the load, and on Failure the retry starts it again. It may write
 * listingData, which the view model observes through the same source that runs this class, so one
 * call can lead to a second rebuild.
 */
package com.gardarel.listings.questionnaire.features

import com.gardarel.listings.questionnaire.LaunchModeHelper
import com.gardarel.models.ListingFeatureType
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Success
import options.OptionItem
import sections.ListSection

internal class FeatureItemsRefresh(
    private val model: CynoMexViewModel
) {
    operator fun invoke() {
        model.listingLiveData.value?.let { currentState ->
            val section = mutableListOf<Item>()
            section += Item.Title()
            when (val featureListState = model.featureListState.value) {
                null -> {
                    model.refreshFeatureListData()
                    section += Item.Spinner
                }
                is Loading -> {
                    section += Item.Spinner
                }
                is Failure -> {
                    section += Item.Error(
                        message = featureListState.message,
                        retry = { model.refreshFeatureListData() },
                    )
                }
                is Success -> {
                    val featureList = featureListState.data
                    val featureKeys = featureList.map { it.key }
                    val privateFeatures = currentState.privateFeatures
                    // selected features that are no longer offered are dropped before the list is shown
                    val values = if (privateFeatures != null && privateFeatures.any { !featureKeys.contains(it) }) {
                        model.listingData.value = model.listingLiveData.value
                            ?.copy(privateFeatures = privateFeatures?.filter {
                                featureKeys.contains(
                                    it
                                )
                            })
                        // A spinner stands in while the filtered state is written. That write
                        // fires this refresh again, and the next pass finds no stale keys and
                        // builds the section. For example, selected [a, x] with offered keys [a,
                        // b] becomes [a].
                        Item.Spinner
                    } else {
                        val items = featureList.map { item ->
                            OptionItem(
                                item,
                                item.name,
                                if (model.privateFeatureKeys.contains(item.key)) item.subtitle else null,
                                item.description
                            )
                        }
                        val questionSection = ListSection<ListingFeatureType, OptionItem<ListingFeatureType>>(
                            items = items
                        )
                        // The last argument holds the offered features whose keys are already
                        // selected in the listing.
                        Item.Section(
                            "FeaturesFor${currentState.listingType}-${currentState.listingName}",
                            questionSection,
                            featureList.filter { privateFeatures?.contains(it.key) == true })
                    }
                    section += values
                    // The footer appears only for a built section whose items are empty, and only
                    // when the launch mode does not skip features.
                    if (values is Item.Section && values.items.isEmpty() && !LaunchModeHelper.isFeaturesSkipped(model.launchMode)) {
                        section += Item.Footer()
                    }
                }
            }
            model.featureItems.value = section.toList()
        }
    }
}
