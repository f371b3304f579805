package app.filter

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.models.SearchFilterDataBundle
import search.SearchRepository

/**
 * The filters applied on the search page and the search center they apply to. Starts from the
 * bundle the page was opened with, or from no filters.
 */
class SearchFiltersViewModel(
    resources: Resources,
    initialFilter: SearchFilterDataBundle?,
) : ViewModel(), FilterStateHolder {
    val filters = MutableLiveData(initialFilter ?: SearchFilterDataBundle())
    val searchCenter = MutableLiveData<SearchRepository.SearchQuery>()
    val storageSizeFilters = StorageSizeFilters(resources, this)

    override fun current(): SearchFilterDataBundle? = filters.value

    override fun update(filter: SearchFilterDataBundle?) {
        filters.value = filter
    }
}
