package app.filter

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.models.SearchFilterDataBundle
import app.review.Resource
import com.gardarel.repositories.network.search.result.SearchListingPriceGraphPoints
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import search.SearchRepository

/**
 * The filters applied on the search page and the search center they apply to. Starts from the
 * bundle the page was opened with, or from no filters. The filter sheet's sections change
 * [appliedFilters], whose count and price histogram are fetched, until the sheet applies it.
 */
class SearchFiltersViewModel(
    resources: Resources,
    val searchRepository: SearchRepository,
    initialFilter: SearchFilterDataBundle?,
) : ViewModel(), FilterStateHolder {
    val filters = MutableLiveData(initialFilter ?: SearchFilterDataBundle())
    val searchCenter = MutableLiveData<SearchRepository.SearchQuery>()
    val appliedFilters = MutableLiveData(filters.value)
    val priceGraphPoints = MutableLiveData<Resource<SearchListingPriceGraphPoints>>()
    val delayedCount = MutableLiveData<Resource<Int>>()
    val storageSizeFilters = StorageSizeFilters(resources, this)
    internal val sortingFilters = SortingFilterBuilder(resources, this)
    val priceFilters = PriceFilterBuilder(resources, this)
    val discountFilters = DiscountFilterController(resources, this)
    private var fetchJob: Job? = null

    override fun current(): SearchFilterDataBundle? = appliedFilters.value

    /** A change cancels the count and histogram still pending for the one before. */
    override fun update(filter: SearchFilterDataBundle?) {
        appliedFilters.value = filter
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            fetchDelayedCount(this@SearchFiltersViewModel)
            fetchPriceGraphPoints(this@SearchFiltersViewModel)
        }
    }

    /** The sheet opens on the filters that the results use. */
    fun startEditing() = update(filters.value)

    /** The results take the sheet's filters. */
    fun applyFilters() {
        filters.value = appliedFilters.value
    }
}
