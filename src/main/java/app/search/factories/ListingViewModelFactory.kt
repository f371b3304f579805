/*
 * Builds a ListingImpressionViewModel from the activity's listing repository, logger and user
 * preferences.
 */
package app.search.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.listing5.ListingImpressionViewModel
import com.gardarel.search.redesigned.SearchPageActivity

/** Constructs the listing view model used by the search page */
class ListingViewModelFactory(private val activity: SearchPageActivity) :
    ViewModelProvider.Factory {
    /**
     * aClass is ignored; every request yields this model, cast to T without a check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(aClass: Class<T>) =
        ListingImpressionViewModel(activity.listingRepository, activity.logger, activity.userPreferences) as T
}
