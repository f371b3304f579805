/*
 * Builds an AutocompleteViewModel from the activity's places client and logger, seeded with the
 * intent's initial search location.
 */
package app.search.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.search.AutocompleteViewModel
import com.gardarel.search.redesigned.SearchPageActivity

class PlacesViewModelFactory(private val activity: SearchPageActivity) : ViewModelProvider.Factory {
    /**
     * A missing initialSearchLoc extra becomes an empty string; aClass is ignored and the cast to
     * T is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(aClass: Class<T>) = AutocompleteViewModel(
        activity.placesClient,
        activity.intent.getStringExtra("initialSearchLoc") ?: "",
        activity.logger
        ) as T
}
