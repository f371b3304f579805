package app.sorting

import com.gardarel.listings.questionnaire.access.AccessViewModel
import com.gardarel.models.ListingAccessApptRequirement

suspend fun accessRequirementUpdate(
    viewModel: AccessViewModel,
    req: ListingAccessApptRequirement,
) {
    // Every requirement selection auto-advances and is recorded as "autoAdvance".
    autoAdvance(viewModel)
}
