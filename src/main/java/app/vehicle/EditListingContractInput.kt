package app.vehicle

import app.listing.repository.LQState

/**
 * Input of [EditListingContract]: the listing state to edit and the name of
 * the screen to open in [com.gardarel.listings.questionnaire.ListingQuestionnaireActivity].
 */
data class EditListingContractInput(
    val state: LQState,
    val screenName: String
)
