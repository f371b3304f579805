/*
 * Navigation actions out of the search results screen, created only through the companion. The
 * single action carries no arguments.
 */
package com.gardarel.search

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SearchResultsFragmentDirections private constructor() {
    companion object {
        fun actionSearchResultsFragmentToSortAndFilterFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_searchResultsFragment_to_sortAndFilterFragment)
    }
}
