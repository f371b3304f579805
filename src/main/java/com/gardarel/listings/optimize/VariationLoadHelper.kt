/*
 * Loads listing variations from ListingRepository one page at a time and keeps every page loaded
 * so far, merged, in state. Construction starts the first load, and each later call to
 * loadNextPageIfNeeded continues from the stored pageInfo. Each load first marks state as loading
 * through RefreshCoordinator. It then fetches inside the owner scope with the saved nextCursor. A
 * success appends the new page's variations, while a failure keeps the earlier data as
 * refreshingValue. The completion of every launched fetch is passed to VariationLoadCallback along
 * with this helper.
 */
package com.gardarel.listings.optimize

import com.gardarel.models.ListingStatus
import com.gardarel.repositories.RefreshCoordinator
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.Failure
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.listing.VariationsPageResponse
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import scope.OwnerCoroutineScope

/**
 * Loads listing variations page by page into [state]
 */
class VariationLoadHelper @AssistedInject constructor(
  private val listingRepository: ListingRepository,
  @Assisted private val scope: OwnerCoroutineScope,
  @Assisted val statusFiler: List<ListingStatus>,
  @Assisted private val filterByStatus: Boolean,
  @Assisted private val allowUnfiltered: Boolean
) {

  @AssistedFactory
  interface Factory {
    /**
     * With the defaults, create(scope) fetches by status for the published, review-pending and
     * review-rejected statuses.
     */
    fun create(
      scope: OwnerCoroutineScope,
      statusFilter: List<ListingStatus> = listOf(
        ListingStatus.Published,
        ListingStatus.ReviewPending,
        ListingStatus.ReviewRejected
      ),
      filterByStatus: Boolean = true,
      allowUnfiltered: Boolean = false
    ): VariationLoadHelper
  }

  /**
   * Accumulated variations of all pages loaded so far; null until the first load starts
   */
  val state = MutableStateFlow<Resource<VariationsPageResponse>?>(null)

  /**
   * Property initializers and init blocks run in declaration order, so state is already set here.
   * The first page therefore starts loading as soon as the helper is created.
   */
  init {
    loadNextPageIfNeeded()
  }

  /**
   * Fetches the next page of variations when nothing is loaded yet or another page exists
   */
  fun loadNextPageIfNeeded() {
    // This is a snapshot taken before the launch, and the coroutine merges the fetched page onto
    // it rather than onto state as it is when the fetch ends.
    val currentData = state.value?.dataOrNull()

    // This is true when nothing is loaded yet, when pageInfo is null, or when hasNextPage is true.
    // After a page reports hasNextPage false, later calls do nothing.
    if (currentData?.pageInfo?.hasNextPage != false) {
      state.update {
        RefreshCoordinator.toLoading(it)
      }

      // If neither filterByStatus nor allowUnfiltered is set, the exception below is thrown inside
      // this coroutine instead of to the caller.
      scope.launch {
        val filters = statusFiler.map {
          it.value
        }

        val response = when {
          // A null cursor requests the first page.
          filterByStatus -> listingRepository.fetchVariationsByStatus(filters = filters, cursor = currentData?.pageInfo?.nextCursor)
          allowUnfiltered -> listingRepository.fetchVariationsUnfiltered(filters = filters, cursor = currentData?.pageInfo?.nextCursor)
          else -> throw IllegalArgumentException("No applicable filter applied")
        }

        when (response) {
          is Success -> {
            // Append the new page to the variations already loaded
            val updatedResponse = if (currentData == null) {
              response.value
            } else {
              // For example, 20 variations already held plus a fetched page of 20 gives 40, and
              // pageInfo is taken from the newest page.
              currentData.copy(
                variations = currentData.variations.toMutableList() + response.value.variations,
                pageInfo = response.value.pageInfo
              )
            }

            state.update {
              Success(
                value = updatedResponse
              )
            }
          }

          is Failure -> state.update {
            // The variations loaded before the failure are kept as refreshingValue so they stay
            // available after the error.
            Failure(
              throwable = response.throwable,
              refreshingValue = currentData
            )
          }

          else -> Unit
        }
      }.invokeOnCompletion(
        VariationLoadCallback(this)
      )
    }
  }
}
