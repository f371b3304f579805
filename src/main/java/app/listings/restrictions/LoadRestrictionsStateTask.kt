/*
 * Reloads vehicle groups for the restrictions step into resourcesData. It publishes Loading first,
 * then queries the repository: by variation and target statuses on the tertiary step, or by
 * listing id otherwise. On Success it copies storage type, width and length from bundleData before
 * publishing the groups.
 */
package app.listings.restrictions

import app.review.Loading
import app.review.Success
import com.gardarel.listings.questionnaire.QuestionnaireStep
import com.gardarel.listings.questionnaire.restrictions.RestrictionsModel
import com.gardarel.repositories.network.listing.LQDataBundle

class LoadRestrictionsStateTask(
    private val viewModel: RestrictionsModel,
    private val bundle: LQDataBundle
) {
    suspend operator fun invoke() {
        // Keeps the previous data inside Loading rather than clearing it.
        viewModel.resourcesData.value =
            Loading(viewModel.resourcesData.value?.data)
        val groups = if (viewModel.flow == QuestionnaireStep.TertiaryStep.instance) {
            viewModel.listingRepository.getDisallowedVehicleGroupsByType(
                bundle.stagedVariations.first().id ?: 0,
                bundle.targetStatuses)
        } else {
            viewModel.listingRepository.getVehicleGroups(
                viewModel.bundleData.value?.lqState?.id?.toInt() ?: 0)
        }
        if (groups is Success) {
            // These are the same fields that BundleUpdateHandler compares against when it filters
            // incoming bundles.
            viewModel.storageType = viewModel.bundleData.value?.lqState?.storageType
            viewModel.width = viewModel.bundleData.value?.lqState?.width
            viewModel.length = viewModel.bundleData.value?.lqState?.length
            viewModel.resourcesData.value = Success(groups.data)
        } else {
            // Results that are not Success, such as errors, are published exactly as returned.
            viewModel.resourcesData.value = groups
        }
    }
}
