/*
 * Builds the description step's rows from the questionnaire state and publishes them to
 * itemsLiveData: a header, a location action row, the description input and a word counter
 * measured against 50.
 */
package com.gardarel.listings.questionnaire.description

import com.gardarel.R
import com.gardarel.listings.questionnaire.LaunchModeHelper
import com.gardarel.repositories.network.listing.LQState
import com.gardarel.utils.ui.wordCount

fun LQDescriptionViewModel.refreshItems() {
    // Returns without publishing when no questionnaire state is available.
    val questionnaireState = stateLiveData.value as LQState? ?: return
    val outputList = mutableListOf<Any>()

    // The header text depends on whether neighbor-space mode is enabled for this context.
    val headerRes = when (LaunchModeHelper.isNeighborSpaceEnabled(context)) {
        true -> R.string.listing_details_header
        else -> R.string.listing_location_properties_capitalized
    }
    outputList.add(LQDescriptionItem.Header(headerRes))
    outputList.add(
        LQDescriptionItem.ActionRow(
            locationText,
            actionValue.value,
            ::locationClicked
        )
    )

    val listingTitle = questionnaireState.listingDescription
    val descriptionWordCount = wordCount(listingTitle)

    outputList.add(
        LQDescriptionItem.DescriptionInput(
            listingTitle,
            ::onDescriptionUpdated
        )
    )
    outputList.add(
        LQDescriptionItem.WordCount(
            WordCountProgress(descriptionWordCount, 50)
        )
    )

    itemsLiveData.value = outputList.filterNotNull()
}
