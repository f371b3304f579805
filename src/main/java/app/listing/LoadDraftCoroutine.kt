/*
 * Fetches storage types from the repository with no host or status filter and passes the result to
 * storageTypesResult.l.
 */
package app.listing

suspend fun loadDraft(params: ListingsManagementViewModel) {
    params.storageTypesResult.l(
        params.listingRepository.getStorageTypes(
            hostId = null,
            statuses = null
        )
    )
}
