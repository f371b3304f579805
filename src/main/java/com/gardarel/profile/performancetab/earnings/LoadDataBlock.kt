/*
 * Loads every section of the earnings page in one pass. It starts a screen-tracking span, runs six
 * viewModel loaders concurrently in the caller's scope and waits for all of them. It then stops
 * the span and hands five resulting state values to RefreshCoordinator.
 */
package com.gardarel.profile.performancetab.earnings

import com.gardarel.repositories.RefreshCoordinator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class LoadDataBlock(
    private val viewModel: EarningsPageViewModel,
    private val force: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.screenTracker.start(force)

        val graphDataAsync = scope.async { viewModel.loadGraphData(force) }
        val earningsDataAsync = scope.async { viewModel.loadEarningsData(force) }
        // awaitAll suspends until every loader finishes and rethrows the first failure, so stop()
        // and the coordinator call are skipped when any loader fails.
        awaitAll(
            graphDataAsync,
            scope.async { viewModel.loadCurrentUser(force) },
            scope.async { viewModel.loadPayoutAccount(force) },
            earningsDataAsync,
            scope.async { viewModel.loadStripeNotification(force) },
            scope.async { viewModel.loadUserOrganization(force) },
        )

        viewModel.screenTracker.stop()
        // Each .value is read only after all loads settle, and onRefresh always forces a refresh
        // whatever this block's force flag was.
        RefreshCoordinator.coordinate(
            forceRefresh = force,
            resources = arrayOf(
                viewModel.hostEarningData.value,
                viewModel.earningsGraph.value,
                viewModel.payoutAccount.value,
                viewModel.stripeRequirements.value,
                viewModel.userOrganizations.value,
            ),
            onRefresh = { viewModel.refreshData(forceRefresh = true) },
        )
    }
}
