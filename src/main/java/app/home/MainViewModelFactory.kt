/*
 * Builds the listing search view model for the main activity. It wires in public and search
 * repositories, resources, permission and location helpers, and an autocomplete model with an
 * empty string argument. It also passes loggers, remote config and a geocoder for the device's
 * default locale, and subscribes the activity to the model's search events.
 */
package app.home

import android.location.Geocoder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import animation.LocationPermissionChecker
import app.home.ui.ListingSearchViewModel
import app.listing5.LocationFetcher
import app.search.AutocompleteViewModel
import com.gardarel.android.ui.home.ActivityRefreshLambda
import com.gardarel.android.ui.home.MainActivity
import java.util.Locale

class MainViewModelFactory(private val activity: MainActivity) : ViewModelProvider.Factory {
    /**
     * aClass is never consulted, so every request gets a ListingSearchViewModel cast to T.
     */
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        return ListingSearchViewModel(
            activity.neighborPublicRepository,
            activity.searchRepository,
            activity.resources,
            LocationPermissionChecker(activity),
            LocationFetcher(activity),
            AutocompleteViewModel(
                activity.placesClient,
                "",
                activity.logger,
            ),
            activity.neighborLogger,
            activity.remoteConfigStore,
            Geocoder(activity, Locale.getDefault()),
        ).apply {
            // With the activity as lifecycle owner, events stop arriving once the activity is
            // destroyed.
            searchEvents.observe(activity, ValueObserver(ActivityRefreshLambda(activity)))
        } as T
    }
}
