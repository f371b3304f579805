/*
 * Caches the listing draft ids as integers before verification; a failed fetch gives an empty set
 * and drafts with null ids are dropped.
 */
package com.gardarel.profile.edit.flow.steps.govtid

internal suspend fun GovtIDUploadViewModel.readDraftListingsBeforeVerificationBody() {
    draftListingIds = listingRepository
        .getListingDrafts(true)
        .getOrNull()
        ?.mapNotNull { it.id?.toInt() }
        ?.toSet()
        ?: emptySet()
}
