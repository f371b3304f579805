/*
 * Fetches the listing's spot types and stores them as the result.
 */
package app.webmap

internal suspend fun loadEstimateResult(
    viewModel: VehicleMapViewModel,
    listingId: Long
) {
    viewModel.resultLiveData.value =
        viewModel.listingRepository.getSpotTypes(listingId.toInt())
}
