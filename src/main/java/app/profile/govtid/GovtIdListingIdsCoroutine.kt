package app.profile.govtid

import com.gardarel.profile.edit.flow.steps.govtid.ProfileGovtIdViewModel

class GovtIdListingIdsCoroutine(private val viewModel: ProfileGovtIdViewModel) {
  // Collects the ids of the user's listing drafts; no data yields an empty set.
  suspend fun run() {
    // Drafts without a listingId are dropped, and duplicate ids collapse into one set entry.
    viewModel.pageIds = viewModel.listingRepository.getMyDrafts(true).data?.mapNotNull { it.listingId?.toInt()  }?.toSet() ?: emptySet()
  }
}
