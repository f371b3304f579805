/*
 * Supplies a PlacesClient after making sure the Places SDK has been initialised with the API key
 * read from string resources.
 */
package app.di

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider
import javax.inject.Provider as Lazy2
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.api.net.PlacesClientStandIn
import com.gardarel.js.R

class PlacesClientProvider(
    val module: AppModule,
    contextProvider: Provider<Context>
) : Factory<PlacesClient> {
    val contextProvider: Lazy2<Context> = contextProvider

    override fun get(): PlacesClient {
        val context = contextProvider.get()
        val apiKey = context.resources.getString(R.string.google_maps_api_key)
        // Places initialisation is process-wide, so it runs only while isInitialized() is false;
        // on later calls the key is still read but not used.
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(context, apiKey)
        }
        // The served client can't be made on this host (see the stand-in).
        return PlacesClientStandIn.create(context)
    }
}
