/*
 * Fetches feature types from the repository with no host or status filter and passes the result to
 * featuresResult.l.
 */
package app.listing

suspend fun loadPublished(params: ListingsManagementViewModel) {
    params.featuresResult.l(
        params.listingRepository.getFeatureTypes(
            hostId = null,
            statuses = null
        )
    )
}
